/*
 * Covers the plug-in's Unity-facing calls other than billing and ads: start-up on the Unity
 * activity, the message bridge, logging, toasts, the consent dialog, server time, and the tracking
 * calls passed on to the data SDK and Adjust. Messages to Unity are read back through the fixture
 * from the stub UnityPlayer's log, and SDK calls from the lines the stub SDKs log. Adjust runs
 * offline, so awaitAdjustEvent reads its package queue by reflection in place of a network.
 */
package com.norvavik.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.adjust.sdk.ActivityKind;
import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.Adjust;
import com.yifants.ads.model.AdBase;
import com.yifants.nads.model.AdsData;
import com.yifants.sdk.YiFanSdk;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MyPluginClassTest extends PluginFixture {

    @Test
    public void bridgeStartsOnUnityActivityAndSendsToNamedObject() {
        // The plug-in attaches itself to the activity as a fragment tagged MyPlugin, and
        // GetInstance returns that same object.
        assertSame(plugin, activity.getFragmentManager().findFragmentByTag("MyPlugin"));
        assertSame(plugin, MyPluginClass.GetInstance());
        assertSame(activity, plugin.activity);
        assertTrue(plugin.starTime > 0);
        // Start-up sends each of these three messages exactly once.
        assertEquals(1, sent("onYiFanSdkStart").size());
        assertEquals(1, sent("onYiFanSdkEnd").size());
        assertEquals(1, sent("onInfoUpdate").size());

        MyPluginClass.SetU2AGoName("Bridge");
        MyPluginClass.SetU2AHandler("OnJson");
        try {
            A2UProto proto = new A2UProto();
            proto.setOpMethod("ping");
            plugin.Send2Unity(proto);
        } finally {
            // The fixture resets only Instance, so these static names would carry into later tests
            // unless put back.
            MyPluginClass.SetU2AGoName("Android2Unity");
            MyPluginClass.SetU2AHandler("OnHandJson");
        }
        // Unset text fields are sent as empty strings, not null, and Code defaults to 0.
        assertTrue(logged("Unity").contains(
                "Bridge.OnJson: {\"OpMethod\":\"ping\",\"Param\":\"\",\"Code\":0,\"JsonType\":\"\",\"Json\":\"\"}"));
    }

    @Test
    public void debugLinesOnlyWhileDebugIsOn() {
        // Debug is off here, as the fixture sets it, so this line must not appear.
        plugin.LogDebug("hidden");
        MyPluginClass.setDebug(true);
        plugin.LogD("shown");
        plugin.LogInfo("info");
        plugin.LogWarn("warn");
        plugin.LogErr("err");
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyPlugin")) {
            lines.add(item.type + " " + item.msg);
        }
        // Each level maps to its own Android log priority, in call order.
        assertEquals(Arrays.asList(Log.DEBUG + " shown", Log.INFO + " info", Log.WARN + " warn", Log.ERROR + " err"),
                lines);
    }

    @Test
    public void bridgeChecks() {
        assertEquals(5, plugin.CalculateAdd(2, 3));
        plugin.SayHello();
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
        plugin.testClass();
        assertEquals(1, sent("testClass").size());
    }

    @Test
    public void toastsFromUnityThreadShowOnUiThread() throws Exception {
        // Called off the main thread, as Unity's script thread would; idling the main looper then
        // runs whatever the call posted to the UI thread.
        Thread unity = new Thread(() -> plugin.ShowToastLong("long"));
        unity.start();
        unity.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("long", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // From the main thread the toast is checked without idling the looper.
        plugin.ShowToastShort("short");
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void consentIsAskedUntilAnswered() {
        // Start-up already put up the consent dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertFalse(plugin.IsShowPolicy());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent("onGDPRAgree").size());
        // Only the positive answer marks the policy as shown.
        assertTrue(plugin.IsShowPolicy());

        // Clearing the shadow's latest dialog lets the null check below prove ShowPolicy built
        // none once consent was given.
        ShadowAlertDialog.reset();
        plugin.ShowPolicy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void serverTimeSuccessAndFailureReachUnity() {
        long before = System.currentTimeMillis();
        plugin.GetTime();
        // Param holds epoch milliseconds, so it cannot be earlier than the time taken before the
        // call.
        assertTrue(Long.parseLong(sent("onGetTimeSuccess").get(0).Param) >= before);
        // The failure path is driven by building the callback directly; its code and message reach
        // Unity unchanged.
        new MyPluginClass.GetTimeCallback(plugin).onFail(5, "server down");
        A2UProto fail = sent("onGetTimeFail").get(0);
        assertEquals(5, fail.Code);
        assertEquals("server down", fail.Param);
    }

    @Test
    public void testDeviceGoesToSdk() {
        plugin.SetTestDevice("device-1");
        assertTrue(logged("YiFanSdk").contains("test device device-1"));
    }

    @Test
    public void trackingCallsPassArgumentsOn() {
        plugin.trackEvents("level", "{\"n\":1}");
        // The stub logs the map through toString, hence "{coins=5}" below.
        plugin.trackEvents2("shop", Collections.singletonMap("coins", 5));
        plugin.trackUserSetOnce("first");
        plugin.trackUserSet("set");
        plugin.trackUserAdd("add");
        plugin.setLoginAccount("acc", "last");
        plugin.flushData();
        plugin.setExitTime(30);
        // Each call reaches the data SDK once, in call order, with its arguments unchanged.
        assertEquals(Arrays.asList("trackEvents level {\"n\":1}", "trackEvents shop {coins=5}",
                "trackUserSetOnce first", "trackUserSet set", "trackUserAdd add", "setLoginAccount acc last",
                "flushData", "setExitTime 30"), logged("YFDataAgent"));
    }

    @Test
    public void adjustEventsReachAdjustWithPairedCallbackParameters() throws Exception {
        plugin.adjustEvent("abc123");
        plugin.adjustEvent("def456", Arrays.asList("k1", "k2"), Arrays.asList("v1", "v2"));
        // With no parameter lists the event carries no callback_params at all; with lists, keys
        // and values pair by index.
        assertEquals(null, awaitAdjustEvent("abc123").get("callback_params"));
        assertEquals("{\"k1\":\"v1\",\"k2\":\"v2\"}", awaitAdjustEvent("def456").get("callback_params"));
    }

    @Test
    public void sdkAdEventsReachUnity() {
        AdsData data = new AdsData();
        data.name = "network";
        // The plug-in sets this static listener; show and error events are relayed, the error text
        // as Param.
        YiFanSdk.adListener.onAdShow(data);
        YiFanSdk.adListener.onAdError(new AdBase(), "no fill", null);
        assertEquals(1, sent("onAdShow").size());
        assertEquals("no fill", sent("onAdError").get(0).Param);
    }

    /** Waits for Adjust's worker to queue the event with this token; returns its parameters. */
    private static Map<String, String> awaitAdjustEvent(String token) throws Exception {
        // Up to 100 tries 50 ms apart, about 5 seconds, since Adjust queues events on its own
        // worker thread.
        for (int i = 0; i < 100; i++) {
            Object handler = Adjust.getDefaultInstance();
            // Follows private fields from the default instance down to the queue list of packages.
            for (String name : new String[]{"activityHandler", "packageHandler", "packageQueue"}) {
                Field field = handler.getClass().getDeclaredField(name);
                field.setAccessible(true);
                handler = field.get(handler);
            }
            // Iterates over a copy because the worker may still be adding to the queue.
            for (ActivityPackage p : new ArrayList<>((List<ActivityPackage>) handler)) {
                Map<String, String> parameters = p.getParameters();
                // Only event packages with the wanted token match; other package kinds share the
                // queue.
                if (p.getActivityKind() == ActivityKind.EVENT && token.equals(parameters.get("event_token"))) {
                    return parameters;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("Adjust has no event " + token);
    }
}
