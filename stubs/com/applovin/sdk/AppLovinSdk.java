package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for AppLovin's SDK (an ad service that can't be had here): one instance, which
 * initialises at once and logs the settings it was given under tag "AppLovinSdk".
 */
public class AppLovinSdk {
    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings;
    private String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkSettings configuration);
    }

    private AppLovinSdk(AppLovinSdkSettings settings) {
        this.settings = settings;
    }

    public static synchronized AppLovinSdk getInstance(AppLovinSdkSettings settings, Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(settings);
        }
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        AppLovinTermsAndPrivacyPolicyFlowSettings flow = settings.getTermsAndPrivacyPolicyFlowSettings();
        Log.i("AppLovinSdk", "initialized: mediation=" + mediationProvider + " consent flow="
                + flow.enabled + " privacy=" + flow.privacyPolicyUri + " terms=" + flow.termsOfServiceUri);
        listener.onSdkInitialized(settings);
    }
}
