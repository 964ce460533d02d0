package com.norvavik.lib;

import cn.xing.protect.NativeUtil;

import com.norvavik.lib.impl.GDPRListener1;
import com.yifants.sdk.YiFanSdk;

/**
 * Runnable bound to the MyPluginClass that creates it. run shows the SDK's consent dialog.
 */
class MyPluginClass$3 implements Runnable {
    final MyPluginClass this$0;

    static {
        NativeUtil.classes5Init0(1);
    }

    MyPluginClass$3(MyPluginClass myPluginClass) {
        this.this$0 = myPluginClass;
    }

    public void run() {
        YiFanSdk.showGDPRDialog(this$0.activity, new GDPRListener1(this$0));
    }
}
