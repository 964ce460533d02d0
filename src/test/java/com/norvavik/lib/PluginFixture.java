package com.norvavik.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the plug-in as Unity does (an Activity, UnityPlayer.currentActivity, GetInstance) and
 * reads back what Unity received.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PluginFixture {
    protected Activity activity;
    protected MyPluginClass plugin;

    @Before
    public void startPlugin() throws Exception {
        // There is no network here: Adjust keeps its packages instead of sending them.
        Adjust.setOfflineMode(true);
        MyPluginClass.setDebug(false);
        // Each test is a new process for the plug-in's one instance.
        Field instance = MyPluginClass.class.getDeclaredField("Instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        plugin = MyPluginClass.GetInstance();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages Unity received with this OpMethod, oldest first. */
    protected static List<A2UProto> sent(String opMethod) {
        List<A2UProto> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            A2UProto proto = new Gson().fromJson(item.msg.substring(item.msg.indexOf('{')), A2UProto.class);
            if (proto.OpMethod.equals(opMethod)) {
                found.add(proto);
            }
        }
        return found;
    }

    /** The messages written under tag, oldest first. */
    protected static List<String> logged(String tag) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            found.add(item.msg);
        }
        return found;
    }
}
