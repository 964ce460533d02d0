package com.yifants.nads.model;

import com.yifants.ads.model.AdBase;

/**
 * Stand-in for the publisher SDK's shown-ad description.
 */
public class AdsData extends AdBase {
    public double score;
}
