package com.norvavik.lib;

import cn.xing.protect.NativeUtil;

import com.fineboost.core.plugin.TimeCallBack;

/**
 * Time callback tied to the MyPluginClass passed in. onSuccess and onFail are both native.
 */
class MyPluginClass$2 implements TimeCallBack {
    final MyPluginClass this$0;

    static {
        NativeUtil.classes5Init0(2);
    }

    MyPluginClass$2(MyPluginClass myPluginClass) {
        this.this$0 = myPluginClass;
    }

    public native void onSuccess(String timeStr);

    public native void onFail(int code, String msg);
}
