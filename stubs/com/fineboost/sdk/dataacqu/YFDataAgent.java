package com.fineboost.sdk.dataacqu;

import android.content.Context;
import android.util.Log;

import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;

import java.util.Map;

/**
 * Stand-in for the publisher's data SDK, whose server can't be had: init succeeds, and each
 * tracking call writes one line under tag "YFDataAgent" in place of sending it.
 */
public class YFDataAgent {
    private static final String TAG = "YFDataAgent";

    public static void setLogSwitch(boolean on) {
    }

    /**
     * Reports success at once and never calls onInitFailed, which the real data SDK can call.
     */
    public static void init(Context context, AcquInitCallBack callBack) {
        callBack.onInitSuccess();
    }

    public static void trackEvents(String eventName, String eventProp) {
        Log.i(TAG, "trackEvents " + eventName + " " + eventProp);
    }

    public static void trackEvents(String eventName, Map<String, Object> eventProp) {
        Log.i(TAG, "trackEvents " + eventName + " " + eventProp);
    }

    public static void trackUserSetOnce(String properties) {
        Log.i(TAG, "trackUserSetOnce " + properties);
    }

    public static void trackUserSet(String properties) {
        Log.i(TAG, "trackUserSet " + properties);
    }

    public static void trackUserAdd(String properties) {
        Log.i(TAG, "trackUserAdd " + properties);
    }

    public static void setLoginAccount(String accountId, String lastId) {
        Log.i(TAG, "setLoginAccount " + accountId + " " + lastId);
    }

    public static void flushData() {
        Log.i(TAG, "flushData");
    }

    public static void setExitTime(int exitTime) {
        Log.i(TAG, "setExitTime " + exitTime);
    }
}
