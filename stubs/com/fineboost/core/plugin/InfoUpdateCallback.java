package com.fineboost.core.plugin;

/**
 * Stand-in for the publisher SDK's info-update callback.
 */
public interface InfoUpdateCallback {
    void onCall();
}
