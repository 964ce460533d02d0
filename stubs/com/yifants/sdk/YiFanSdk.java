package com.yifants.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.fineboost.core.plugin.InfoUpdateCallback;
import com.fineboost.core.plugin.TimeCallBack;

/**
 * Stand-in for the publisher SDK's entry point, an ad service that can't be had here. It starts
 * at once, keeps the ad listener (no ad network sends it events), answers the time from the
 * device clock in place of the server's, and asks for consent with a plain dialog.
 */
public class YiFanSdk {
    /** Gets the SDK's ad events. */
    public static AdListener adListener;

    public static void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public static void setInfoUpdateCallback(InfoUpdateCallback callback) {
        callback.onCall();
    }

    public static void start(Activity activity, InitCallback callback) {
        callback.onStart();
        callback.onEnd();
    }

    public static void getTime(TimeCallBack callBack) {
        callBack.onSuccess(String.valueOf(System.currentTimeMillis()));
    }

    public static void showGDPRDialog(Activity activity, GDPRListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Privacy policy")
                .setCancelable(false)
                .setPositiveButton("Agree", (d, w) -> listener.agree())
                .setNegativeButton("Disagree", (d, w) -> listener.disagree())
                .show();
    }

    public static void setTestDevice(String deviceId) {
        Log.i("YiFanSdk", "test device " + deviceId);
    }
}
