package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for AppLovin's SDK settings (an ad service).
 */
public class AppLovinSdkSettings {
    private final AppLovinTermsAndPrivacyPolicyFlowSettings termsAndPrivacyPolicyFlowSettings =
            new AppLovinTermsAndPrivacyPolicyFlowSettings();

    /**
     * The context is unused here; AppLovin's own settings read app defaults through it.
     */
    public AppLovinSdkSettings(Context context) {
    }

    public AppLovinTermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() {
        return termsAndPrivacyPolicyFlowSettings;
    }
}
