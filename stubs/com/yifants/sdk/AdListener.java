package com.yifants.sdk;

import com.yifants.ads.model.AdBase;

/**
 * Stand-in for the publisher SDK's ad event listener; the base does nothing with an event.
 */
public class AdListener {
    public void onAdClicked(AdBase data) {
    }

    public void onAdClosed(AdBase data) {
    }

    public void onAdError(AdBase data, String msg, Exception err) {
    }

    public void onAdInit(AdBase data, String msg) {
    }

    public void onAdLoadSucceeded(AdBase data) {
    }

    public void onAdNoFound(AdBase data) {
    }

    public void onAdShow(AdBase data) {
    }

    public void onAdStartLoad(AdBase data) {
    }

    public void onAdView(AdBase data) {
    }

    public void onAdViewEnd(AdBase data) {
    }

    public void onRewarded(AdBase data) {
    }
}
