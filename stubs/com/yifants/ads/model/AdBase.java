package com.yifants.ads.model;

/**
 * Stand-in for the publisher SDK's ad description.
 */
public class AdBase {
    public String name;
    public String type;
    public String page;
    public String adId;
}
