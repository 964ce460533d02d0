package com.safedk.android.utils;

import android.util.Log;

/**
 * Stand-in for SafeDK's logger: writes the line under tag "SafeDK".
 */
public class Logger {
    public static void d(String msg) {
        Log.d("SafeDK", msg);
    }
}
