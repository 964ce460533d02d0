package com.norvavik.lib.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

/**
 * Robolectric's Application for GameApplication: grants INTERNET first, as Android's installer
 * would, since Adjust checks it.
 */
public class TestGameApplication extends GameApplication {
    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET);
        super.onCreate();
    }
}
