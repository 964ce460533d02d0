package com.norvavik.lib;

import cn.xing.protect.NativeUtil;

import com.fineboost.core.plugin.TimeCallBack;

/**
 * Time callback tied to the MyPluginClass passed in. onSuccess and onFail each send the result to
 * Unity.
 */
class MyPluginClass$2 implements TimeCallBack {
    final MyPluginClass this$0;

    static {
        NativeUtil.classes5Init0(2);
    }

    MyPluginClass$2(MyPluginClass myPluginClass) {
        this.this$0 = myPluginClass;
    }

    public void onSuccess(String timeStr) {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onGetTimeSuccess");
        sentProto.setParam(timeStr);
        this$0.Send2Unity(sentProto);
    }

    public void onFail(int code, String msg) {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onGetTimeFail");
        sentProto.setCode(code);
        sentProto.setParam(msg);
        this$0.Send2Unity(sentProto);
    }
}
