/*
 * Reports the user's GDPR consent choice to Unity. Each outcome sends its own op method and then
 * calls SetPolicyShow on the shared plugin, so the flow continues whichever way the user answers.
 */
package com.norvavik.lib.impl;

import com.norvavik.lib.A2UProto;
import com.norvavik.lib.MyPluginClass;
import com.yifants.sdk.GDPRListener;

public class GDPRListener1 implements GDPRListener {

    private MyPluginClass _pluginClass;

    public GDPRListener1(MyPluginClass pluginClass){
        _pluginClass = pluginClass;
    }

    @Override
    public void agree() {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onGDPRAgree");
        _pluginClass.Send2Unity(sentProto);
        // Runs after the Unity message in both branches.
        _pluginClass.SetPolicyShow();
        _pluginClass.LogDebug("GDPRListener1 agree");
    }

    @Override
    public void disagree() {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onGDPRDisagree");
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.SetPolicyShow();
        _pluginClass.LogDebug("GDPRListener1 disagree");
    }
}
