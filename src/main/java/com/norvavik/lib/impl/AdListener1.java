/*
 * Forwards ad lifecycle events from the yifants ad SDK to the Unity side of the game. Each
 * override builds an A2UProto whose op method is the event's name. Where the callback supplies an
 * error or init message, it is added as the parameter. The proto is sent through the shared
 * MyPluginClass, and a debug line is logged with the ad's name, type, page and id. No state is
 * kept beyond the plugin reference, so events reach Unity in the order the SDK raises them.
 */
package com.norvavik.lib.impl;

import com.norvavik.lib.A2UProto;
import com.norvavik.lib.MyPluginClass;
import com.yifants.ads.model.AdBase;
import com.yifants.nads.model.AdsData;
import com.yifants.sdk.AdListener;

public class AdListener1 extends AdListener {

    /**
     * Bridge set in the constructor and used by every callback for sending and logging.
     */
    private MyPluginClass myPluginClass;

    public AdListener1(MyPluginClass pluginClass) {
        super();
        myPluginClass = pluginClass;
    }

    @Override
    public void onAdClicked(AdBase data) {
        super.onAdClicked(data);
        // Unity tells events apart only by the op method string, so these names must match what
        // the Unity side listens for.
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onAdClicked");
        myPluginClass.Send2Unity(sentProto);
        myPluginClass.LogDebug("onAdClicked="+"name:"+data.name+" type:"+data.type+" page="+data.page+" id:"+data.adId);
    }

    @Override
    public void onAdClosed(AdBase data) {
        super.onAdClosed(data);
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onAdClosed");
        myPluginClass.Send2Unity(sentProto);
        myPluginClass.LogDebug("onAdClosed="+"name:"+data.name+" type:"+data.type+" page="+data.page+" id:"+data.adId);
    }

    @Override
    public void onAdError(AdBase data, String msg, Exception err) {
        // Unlike most callbacks here, this one does not call the superclass first. The message
        // goes as the parameter so Unity can see why the ad failed.
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onAdError");
        sentProto.setParam(msg);
        myPluginClass.Send2Unity(sentProto);
        myPluginClass.LogDebug("onAdError="+"name:"+data.name+" type:"+data.type+" page="+data.page+" id:"+data.adId+" message:"+msg);
    }

    @Override
    public void onAdInit(AdBase data, String msg) {
        super.onAdInit(data, msg);
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onAdInit");
        // The init message travels as the parameter, as in onAdError.
        sentProto.setParam(msg);
        myPluginClass.Send2Unity(sentProto);
        myPluginClass.LogDebug("onAdInit="+"name:"+data.name+" type:"+data.type+" page="+data.page+" id:"+data.adId);
    }

    @Override
    public void onAdLoadSucceeded(AdBase data) {
        // onAdLoadSucceeded and onAdNoFound also skip the superclass call and send no parameter.
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onAdLoadSucceeded");
        myPluginClass.Send2Unity(sentProto);
        myPluginClass.LogDebug("onAdLoadSucceeded="+"name:"+data.name+" type:"+data.type+" page="+data.page+" id:"+data.adId);
    }

    @Override
    public void onAdNoFound(AdBase data) {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onAdNoFound");
        myPluginClass.Send2Unity(sentProto);
        myPluginClass.LogDebug("onAdNoFound="+"name:"+data.name+" type:"+data.type+" page="+data.page+" id:"+data.adId);
    }

    @Override
    public void onAdShow(AdBase data) {
        super.onAdShow(data);
        // The cast expects the SDK to pass an AdsData for show events. Any other AdBase subclass
        // would throw ClassCastException before Unity is told.
        AdsData adsData = (AdsData) data;
        double score = adsData.score;
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onAdShow");
        myPluginClass.Send2Unity(sentProto);
        myPluginClass.LogDebug("onAdShow="+"name:"+data.name+" type:"+data.type+" page="+data.page+" id:"+data.adId);
    }

    @Override
    public void onAdStartLoad(AdBase data) {
        super.onAdStartLoad(data);
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onAdStartLoad");
        myPluginClass.Send2Unity(sentProto);
        myPluginClass.LogDebug("onAdStartLoad="+"name:"+data.name+" type:"+data.type+" page="+data.page+" id:"+data.adId);
    }

    @Override
    public void onAdView(AdBase data) {
        super.onAdView(data);
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onAdView");
        myPluginClass.Send2Unity(sentProto);
        myPluginClass.LogDebug("onAdView="+"name:"+data.name+" type:"+data.type+" page="+data.page+" id:"+data.adId);
    }

    @Override
    public void onAdViewEnd(AdBase data) {
        super.onAdViewEnd(data);
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onAdViewEnd");
        myPluginClass.Send2Unity(sentProto);
        myPluginClass.LogDebug("onAdViewEnd="+"name:"+data.name+" type:"+data.type+" page="+data.page+" id:"+data.adId);
    }

    @Override
    public void onRewarded(AdBase data) {
        super.onRewarded(data);
        // Sent with no parameter, so Unity learns only that a reward event happened, with no ad
        // details attached.
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onRewarded");
        myPluginClass.Send2Unity(sentProto);
        myPluginClass.LogDebug("onRewarded="+"name:"+data.name+" type:"+data.type+" page="+data.page+" id:"+data.adId);
    }
}
