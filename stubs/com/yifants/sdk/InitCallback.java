package com.yifants.sdk;

/**
 * Stand-in for the publisher SDK's start callback.
 */
public interface InitCallback {
    void onStart();

    void onEnd();
}
