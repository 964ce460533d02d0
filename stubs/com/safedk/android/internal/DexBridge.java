package com.safedk.android.internal;

import android.content.Context;

/**
 * Stand-in for SafeDK's instrumentation hook; there is no instrumentation to run.
 */
public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
