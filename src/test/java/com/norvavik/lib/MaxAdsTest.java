/*
 * Checks the plug-in's AppLovin MAX ad calls against the stub ads, where loading makes an ad ready
 * at once and showing uses it up and fires the revenue listener, so an onAdRevenuePaid message
 * marks a show that happened.
 */
package com.norvavik.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class MaxAdsTest extends PluginFixture {

    @Test
    public void rewardedAdShownWithPlacementSendsRevenue() {
        plugin.createAd("rewarded-1", MyPluginClass.AD_REWARDED);
        assertTrue(plugin.hasVideo("rewarded-1"));
        plugin.showVideo("rewarded-1", "shop", "extra");
        A2UProto revenue = sent("onAdRevenuePaid").get(0);
        assertEquals("MaxAdProto", revenue.JsonType);
        MaxAdProto ad = new Gson().fromJson(revenue.Json, MaxAdProto.class);
        assertEquals("rewarded-1", ad.AdUnitId);
        // The placement given to showVideo reaches Unity in MaxAdProto.Placement.
        assertEquals("shop", ad.Placement);
        // The shown ad is used up and is not ready again afterwards.
        assertFalse(plugin.hasVideo("rewarded-1"));
    }

    @Test
    public void interstitialSendsRevenueAndOtherTypesCreateNothing() {
        plugin.createAd("banner-1", "BannerAd");
        assertNull(plugin.getInterstitialAd());
        assertNull(plugin.getMaxRewardedAd());
        // An unknown type creates neither ad and logs this exact line.
        assertEquals("createAd: unknown AD_TYPE BannerAd", ShadowLog.getLogsForTag("MyPlugin").get(0).msg);

        plugin.createAd("inter-1", MyPluginClass.AD_INTERSTITIAL);
        plugin.getInterstitialAd().showAd();
        MaxAdProto ad = new Gson().fromJson(sent("onAdRevenuePaid").get(0).Json, MaxAdProto.class);
        assertEquals("inter-1", ad.AdUnitId);
    }

    @Test
    public void showVideoNeedsReadyAdOfThatUnit() {
        assertFalse(plugin.hasVideo("rewarded-1"));
        // No ad exists yet, so this show sends nothing.
        plugin.showVideo("rewarded-1");
        plugin.createAd("rewarded-1", MyPluginClass.AD_REWARDED);
        // A ready ad under another unit id is not shown for rewarded-2.
        plugin.showVideo("rewarded-2", "true");
        assertTrue(sent("onAdRevenuePaid").isEmpty());
        plugin.showVideo("rewarded-1", "true");
        assertEquals(1, sent("onAdRevenuePaid").size());
    }
}
