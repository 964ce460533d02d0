/*
 * Builds the data objects sent to Unity. The shared Inst instance copies MaxAd fields into a new
 * MaxAdProto, one setter per getter.
 */
package com.norvavik.lib;

import com.applovin.mediation.MaxAd;

/**************************************************************************
 *                         * 协议工厂（不做具体定义，统一放在一个地方）
 *************************************************************************/
public class ProtoFactory {
    /**
     * Shared instance used by callers such as onAdRevenuePaid. It holds no state, so sharing it
     * has no side effects.
     */
    public static ProtoFactory Inst = new ProtoFactory();

    /**
     * Returns a new proto on each call. A null ad throws NullPointerException at the first getter.
     */
    public MaxAdProto CreateMaxAdProto(MaxAd ad) {
        MaxAdProto proto = new MaxAdProto();
        proto.setAdUnitId(ad.getAdUnitId());
        proto.setNetworkName(ad.getNetworkName());
        proto.setNetworkPlacement(ad.getNetworkPlacement());
        proto.setPlacement(ad.getPlacement());
        proto.setRequestLatencyMillis(ad.getRequestLatencyMillis());
        proto.setCreativeId(ad.getCreativeId());
        proto.setAdReviewCreativeId(ad.getAdReviewCreativeId());
        proto.setRevenue(ad.getRevenue());
        proto.setRevenuePrecision(ad.getRevenuePrecision());
        proto.setDspName(ad.getDspName());
        proto.setDspId(ad.getDspId());
        return proto;
    }
}
