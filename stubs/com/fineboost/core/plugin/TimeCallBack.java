package com.fineboost.core.plugin;

/**
 * Stand-in for the publisher SDK's time callback.
 */
public interface TimeCallBack {
    void onSuccess(String timeStr);

    void onFail(int code, String msg);
}
