package com.fineboost.sdk.dataacqu.listener;

/**
 * Stand-in for the data SDK's init callback.
 */
public interface AcquInitCallBack {
    void onInitSuccess();

    void onInitFailed(String s);
}
