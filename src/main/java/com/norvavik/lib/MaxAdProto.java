/*
 * Holds the details of one paid ad impression as plain fields, so that it can be serialized and
 * sent on as revenue data. ProtoFactory fills it through the setters from a MaxAd, and the getters
 * return the stored values unchanged. Fields the setters never touch stay null, or zero for the
 * numeric ones.
 */
package com.norvavik.lib;

public class MaxAdProto {

    //广告的广告单元 ID。
    public String AdUnitId;

    //广告来源名称。
    public String NetworkName;

    //广告来源的广告单元 ID。
    public String NetworkPlacement;

    //广告的占位符。
    public String Placement;

    //广告请求耗时（毫秒）。
    public long RequestLatencyMillis;

    //创意 ID。
    public String CreativeId;

    //广告审查用的创意 ID。
    public String AdReviewCreativeId;

    //广告收入。
    public double Revenue;

    //收益数据的精度类型。
    public String RevenuePrecision;

    //DSP 的名称。
    public String DspName;

    //DSP 的 ID。
    public String DspId;

    /**
     * Getters return exactly what was last set; no value is derived or defaulted here.
     */
    public String getAdUnitId() {
        return AdUnitId;
    }

    public String getNetworkName() {
        return NetworkName;
    }

    public String getNetworkPlacement() {
        return NetworkPlacement;
    }

    public String getPlacement() {
        return Placement;
    }

    public long getRequestLatencyMillis() {
        return RequestLatencyMillis;
    }

    public String getCreativeId() {
        return CreativeId;
    }

    public String getAdReviewCreativeId() {
        return AdReviewCreativeId;
    }

    /**
     * Revenue is a double, so it carries the fractional amount as reported, for example 0.0012,
     * with no rounding in this class.
     */
    public double getRevenue() {
        return Revenue;
    }

    public String getRevenuePrecision() {
        return RevenuePrecision;
    }

    public String getDspName() {
        return DspName;
    }

    public String getDspId() {
        return DspId;
    }

    /**
     * Setters store their argument as is, including null, and perform no validation.
     */
    public void setAdUnitId(String adUnitId) {
        AdUnitId = adUnitId;
    }

    public void setNetworkName(String networkName) {
        NetworkName = networkName;
    }

    public void setNetworkPlacement(String networkPlacement) {
        NetworkPlacement = networkPlacement;
    }

    public void setPlacement(String placement) {
        Placement = placement;
    }

    public void setRequestLatencyMillis(long requestLatencyMillis) {
        RequestLatencyMillis = requestLatencyMillis;
    }

    public void setCreativeId(String creativeId) {
        CreativeId = creativeId;
    }

    public void setAdReviewCreativeId(String adReviewCreativeId) {
        AdReviewCreativeId = adReviewCreativeId;
    }

    public void setRevenue(double revenue) {
        Revenue = revenue;
    }

    public void setRevenuePrecision(String revenuePrecision) {
        RevenuePrecision = revenuePrecision;
    }

    public void setDspName(String dspName) {
        DspName = dspName;
    }

    public void setDspId(String dspId) {
        DspId = dspId;
    }
}
