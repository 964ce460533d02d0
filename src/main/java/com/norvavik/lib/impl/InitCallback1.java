/*
 * Reports the start and end of the yifants SDK initialisation to Unity. When it ends, it first
 * calls ShowPolicy on the shared plugin and then sends onYiFanSdkEnd.
 */
package com.norvavik.lib.impl;

import com.norvavik.lib.A2UProto;
import com.norvavik.lib.MyPluginClass;
import com.yifants.sdk.InitCallback;

public class InitCallback1 implements InitCallback {

    private MyPluginClass _pluginClass;

    public InitCallback1(MyPluginClass pluginClass){
        _pluginClass = pluginClass;
    }

    @Override
    public void onEnd() {
        // ShowPolicy runs before Unity is told that initialisation ended.
        _pluginClass.ShowPolicy();
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onYiFanSdkEnd");
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("InitCallback1 onEnd");
    }

    @Override
    public void onStart() {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onYiFanSdkStart");
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("InitCallback1 onStart");
    }
}
