package com.yifants.sdk;

import android.app.Application;

/**
 * Stand-in for the publisher SDK's application setup; the stand-in SDK needs none.
 */
public class BaseApplication {
    public static void init(Application app) {
    }
}
