package com.applovin.mediation.ads;

import android.app.Activity;

/**
 * Stand-in for AppLovin MAX's rewarded ad; see MaxFullscreenAd.
 */
public class MaxRewardedAd extends MaxFullscreenAd {
    public MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }

    public void showAd() {
        show(null);
    }

    public void showAd(String placement) {
        show(placement);
    }

    /**
     * Drops customData, which AppLovin MAX passes to its reward postback.
     */
    public void showAd(String placement, String customData) {
        show(placement);
    }
}
