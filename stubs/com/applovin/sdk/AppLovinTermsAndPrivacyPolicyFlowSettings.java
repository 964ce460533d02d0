package com.applovin.sdk;

import android.net.Uri;

/**
 * Stand-in for AppLovin's terms and privacy flow settings (an ad service): keeps what it is set.
 */
public class AppLovinTermsAndPrivacyPolicyFlowSettings {
    boolean enabled;
    Uri privacyPolicyUri;
    Uri termsOfServiceUri;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPrivacyPolicyUri(Uri uri) {
        privacyPolicyUri = uri;
    }

    public void setTermsOfServiceUri(Uri uri) {
        termsOfServiceUri = uri;
    }
}
