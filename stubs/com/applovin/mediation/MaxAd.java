package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's shown ad (an ad service): with no ad network, it knows only its ad
 * unit and placement; the other values are null or 0.
 */
public class MaxAd {
    private final String adUnitId;
    private final String placement;

    public MaxAd(String adUnitId, String placement) {
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return null;
    }

    public String getNetworkPlacement() {
        return null;
    }

    public String getPlacement() {
        return placement;
    }

    public long getRequestLatencyMillis() {
        return 0;
    }

    public String getCreativeId() {
        return null;
    }

    public String getAdReviewCreativeId() {
        return null;
    }

    public double getRevenue() {
        return 0;
    }

    public String getRevenuePrecision() {
        return null;
    }

    public String getDspName() {
        return null;
    }

    public String getDspId() {
        return null;
    }
}
