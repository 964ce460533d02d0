package com.norvavik.lib;

import cn.xing.protect.NativeUtil;

import com.fineboost.core.plugin.InfoUpdateCallback;

class MyPluginClass$1 implements InfoUpdateCallback {
    /**
     * Holds the MyPluginClass that created it, which keeps that instance reachable while this
     * callback is held.
     */
    final MyPluginClass this$0;

    static {
        NativeUtil.classes5Init0(3);
    }

    MyPluginClass$1(MyPluginClass myPluginClass) {
        this.this$0 = myPluginClass;
    }

    public void onCall() {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onInfoUpdate");
        this$0.Send2Unity(sentProto);
    }
}
