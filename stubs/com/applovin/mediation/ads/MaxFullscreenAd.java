package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Stand-in part shared by the MAX interstitial and rewarded ads (an ad service with no network
 * here): loadAd makes the ad ready, and showing uses it up and tells the revenue listener.
 */
abstract class MaxFullscreenAd {
    private final String adUnitId;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    void show(String placement) {
        if (!ready) {
            return;
        }
        ready = false;
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(new MaxAd(adUnitId, placement));
        }
    }
}
