package com.norvavik.lib;

import cn.xing.protect.NativeUtil;

/**
 * Runnable bound to the MyPluginClass that creates it. run is native.
 */
class MyPluginClass$3 implements Runnable {
    final MyPluginClass this$0;

    static {
        NativeUtil.classes5Init0(1);
    }

    MyPluginClass$3(MyPluginClass myPluginClass) {
        this.this$0 = myPluginClass;
    }

    public native void run();
}
