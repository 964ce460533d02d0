/*
 * Sets up process-wide services when the Android application starts. attachBaseContext installs
 * multidex, and onCreate then runs a com.safedk hook, the yifants base SDK, the fineboost data
 * agent, the AppLovin SDK and Adjust, in that order. AppLovin and Adjust read their settings from
 * the manifest's application meta-data, so those keys must exist in the build. A
 * NameNotFoundException is only printed, and it skips AppLovin and Adjust setup.
 */
package com.norvavik.lib.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.fineboost.sdk.dataacqu.YFDataAgent;
import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.yifants.sdk.BaseApplication;

public class GameApplication extends Application {
    public static final String TAG ="GameApplication";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Multidex has to be installed in attachBaseContext, before any class outside the primary
        // dex is loaded. Both the AndroidX installer and the older support-library installer are
        // called.
        MultiDex.install(base);
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // SafeDK instrumentation hook, runs before the application's own setup
        Logger.d("SafeDK|SafeDK: App> Lcom/norvavik/lib/app/GameApplication;->onCreate()V");
        // Runs before super.onCreate, so the hook sees the application before any other SDK is
        // initialised.
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        BaseApplication.init(this);

        YFDataAgent.setLogSwitch(false);
        // The callback only logs, so the rest of onCreate runs the same whether this init succeeds
        // or fails.
        YFDataAgent.init(this, new AcquInitCallBack() {

            @Override
            public void onInitSuccess() {
                Log.d(TAG, ">>> MyApplication_onInitSuccess");
            }

            @Override
            public void onInitFailed(String msg) {
                Log.d(TAG, ">>> MyApplication_onInitFailed");
            }
        });

        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Reads four values by their meta-data keys. The terms-of-service URL is stored under
            // the key TEAM_POLICY_URL.
            String adjustToken = ai.metaData.getString("ADJUST_APPTOKEN");
            String adjustEnvironment = ai.metaData.getString("ADJUST_ENVIRONMENT");
            String privacyPolicyUrl = ai.metaData.getString("PRIVACY_POLICY_URL");
            String termsOfServiceUrl = ai.metaData.getString("TEAM_POLICY_URL");


            AppLovinSdkSettings settings = new AppLovinSdkSettings(this);
            // Turns on AppLovin's terms and privacy policy flow with the two URLs. These settings
            // must be complete before getInstance receives them.
            settings.getTermsAndPrivacyPolicyFlowSettings().setEnabled( true );
            settings.getTermsAndPrivacyPolicyFlowSettings().setPrivacyPolicyUri( Uri.parse(privacyPolicyUrl) );
            settings.getTermsAndPrivacyPolicyFlowSettings().setTermsOfServiceUri( Uri.parse(termsOfServiceUrl) );
            AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(settings,this);
            appLovinSdk.setMediationProvider( "max" );
            // The completion callback is empty, so nothing here waits for the SDK to be ready or
            // reacts when it is.
            appLovinSdk.initializeSdk( configuration -> {
            } );

            // Adjust is configured with the token and environment strings from meta-data, after
            // AppLovin has been started.
            AdjustConfig config = new AdjustConfig(getApplicationContext(), adjustToken,adjustEnvironment);
            Adjust.onCreate(config);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
