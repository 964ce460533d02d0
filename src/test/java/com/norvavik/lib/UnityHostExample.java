package com.norvavik.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * Unity's part, for a run: `mvn -B -q test -Dtest=UnityHostExample`. Plays the host that loads the
 * plug-in, calls it as the game's C# scripts do and prints each message Unity received.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        Adjust.setOfflineMode(true); // no network here
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        MyPluginClass plugin = MyPluginClass.GetInstance();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("CalculateAdd(2, 3) = " + plugin.CalculateAdd(2, 3));
        plugin.testClass();
        plugin.GetTime();
        plugin.trackEvents("level_start", "{\"level\":1}");
        plugin.adjustEvent("abc123", Arrays.asList("level"), Arrays.asList("1"));
        plugin.createAd("rewarded-unit", MyPluginClass.AD_REWARDED);
        plugin.showVideo("rewarded-unit", "shop", "");
        plugin.initGoogleBillingUtil(false, true, Arrays.asList("coins"), Arrays.asList("vip"), false);
        plugin.queryInventoryInApp();
        plugin.purchaseInApp("coins");
        // ShowPolicy, run when the SDK's start ended, asked for consent: the player agrees.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("Unity received " + item.msg);
        }
    }
}
