/*
 * Bridges a Unity game to Android SDKs. Unity calls public methods on the single instance returned
 * by GetInstance, and these forward to the YiFan SDK, AppLovin MAX, Adjust, the analytics agent
 * and the Google Play Billing helpers. Results go back to Unity as A2UProto objects that
 * Send2Unity serializes to JSON. The instance is a Fragment attached to Unity's activity, and
 * onCreate stores that activity and starts the YiFan SDK, so any method that uses activity needs
 * onCreate to have run first. Billing methods need initGoogleBillingUtil first and verification
 * methods need initVerifyPurchaseUtil first, because both helpers start null.
 */
package com.norvavik.lib;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.xing.protect.NativeUtil;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.fineboost.core.plugin.InfoUpdateCallback;
import com.fineboost.core.plugin.TimeCallBack;
import com.fineboost.sdk.dataacqu.YFDataAgent;
import com.fineboost.utils.JsonUtils;
import com.norvavik.lib.impl.AdListener1;
import com.norvavik.lib.impl.GDPRListener1;
import com.norvavik.lib.impl.GoogleBillingListener1;
import com.norvavik.lib.impl.InitCallback1;
import com.norvavik.lib.impl.VerifyPurchaseListener1;
import com.unity3d.player.UnityPlayer;
import com.yifants.sdk.YiFanSdk;
import com.yifants.sdk.purchase.GoogleBillingUtil;
import com.yifants.sdk.purchase.VerifyPurchaseUtil;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**************************************************************************
 *                         * Unity 交互类
 *************************************************************************/
public class MyPluginClass extends Fragment {
    static {
        // Runs once at class initialization, before any method below can be called. Each
        // class in this package passes its own argument.
        NativeUtil.classes5Init0(0);
    }

    /**
     * Writes to logcat under TAG only after setDebug(true). mIsDebug starts false, so debug output
     * is off by default.
     */
    public void LogDebug(String msg) {
        if (mIsDebug) {
            Log.d(TAG, msg);
        }
    }
    /**
     * Alias that goes through LogDebug, so it obeys the same debug flag.
     */
    public void LogD(String msg) {
        LogDebug(msg);
    }

    /**
     * Info, warning and error logs are written whatever the debug flag is.
     */
    public void LogInfo(String msg) {
        Log.i(TAG, msg);
    }

    public void LogWarn(String msg) {
        Log.w(TAG, msg);
    }

    public void LogErr(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * The flag is static, so it applies to all logging from this class, including calls made
     * before GetInstance.
     */
    public static void setDebug(boolean isDebug) {
        mIsDebug = isDebug;
    }
    /**
     * 加法
     *
     * @param a
     * @param b
     * @return
     */
    public int CalculateAdd(int a, int b) {
        // Plain int addition, which wraps on overflow: CalculateAdd(Integer.MAX_VALUE, 1) returns
        // Integer.MIN_VALUE.
        return a + b;
    }

    /**
     * SayHello
     */
    public void SayHello() {
        // ShowToastShort uses the activity field, so this needs onCreate to have run.
        ShowToastShort("Hello");
    }

    /**
     * Sets the Unity GameObject name that Send2Unity targets. It defaults to Android2Unity and
     * applies to every later message.
     */
    public static void SetU2AGoName(String name) {
        U2AGoName = name;
    }

    /**
     * Sets the method name invoked on that GameObject. It defaults to OnHandJson.
     */
    public static void SetU2AHandler(String handler) {
        U2AHandler = handler;
    }

    /**
     * Returns the one MyPluginClass, created on the first call and added as a Fragment to Unity's
     * activity. The static Instance field below starts null.
     */
    public static MyPluginClass GetInstance() {
        if (Instance == null) {
            Instance = new MyPluginClass();
            // commit schedules the add instead of running it at once, so onCreate, which sets
            // activity, runs later. Methods that use activity must wait until then.
            UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(Instance, TAG).commit();
        }
        return Instance;
    }

    /**
     * Stores true under isShowPolicy in the private easy_user_data preferences. apply writes to
     * disk in the background, but later reads in this process already see the new value.
     */
    public void SetPolicyShow() {
        activity.getSharedPreferences(USER_SP, Context.MODE_PRIVATE).edit()
                .putBoolean(USER_KEY_SHOW_POLICY, true).apply();
    }

    public void ShowPolicy() {
        // Posts the dialog to the UI thread only while the stored flag is false. This method never
        // sets the flag itself; only SetPolicyShow does.
        if (!IsShowPolicy()) {
            activity.runOnUiThread(new ShowPolicyTask(this));
        }
    }

    /**
     * Returns false when nothing has been stored yet.
     */
    public boolean IsShowPolicy() {
        return activity.getSharedPreferences(USER_SP, Context.MODE_PRIVATE)
                .getBoolean(USER_KEY_SHOW_POLICY, false);
    }

    public void GetTime() {
        // The result arrives asynchronously at GetTimeCallback, which reports it to Unity as
        // onGetTimeSuccess or onGetTimeFail.
        YiFanSdk.getTime(new GetTimeCallback(this));
    }

    public void SetTestDevice(String topOnId) {
        YiFanSdk.setTestDevice(topOnId);
    }

    /**
     * 测试用
     */
    public void testClass() {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("testClass");
        // Only OpMethod is set, so Param, Json and JsonType arrive as empty strings and Code as 0.
        Send2Unity(sentProto);
    }

    /**********************************************************************
     *                        ◊ 事件跟踪
     *********************************************************************/

    /**
     * 事件跟踪事件
     *
     * @param eventName 事件名称
     * @param eventProp 事件属性
     */
    public void trackEvents(String eventName, String eventProp) {
        YFDataAgent.trackEvents(eventName, eventProp);
    }

    /**
     * 事件跟踪事件2
     *
     * @param eventName 事件名称
     * @param eventProp 事件属性
     */
    public void trackEvents2(String eventName, Map<String, Object> eventProp) {
        // Takes the same path as trackEvents but passes a Map, which selects the Map overload of
        // YFDataAgent.trackEvents.
        YFDataAgent.trackEvents(eventName, eventProp);
    }

    /**
     * 事件跟踪设置首次事件
     *
     * @param eventName 事件名称
     */
    public void trackUserSetOnce(String eventName) {
        YFDataAgent.trackUserSetOnce(eventName);
    }

    /**
     * 事件跟踪设置用户设置
     *
     * @param eventName 事件名称
     */
    public void trackUserSet(String eventName) {
        YFDataAgent.trackUserSet(eventName);
    }

    /**
     * 事件跟踪用户添加
     *
     * @param eventName 事件名称
     */
    public void trackUserAdd(String eventName) {
        YFDataAgent.trackUserAdd(eventName);
    }

    /**
     * 事件跟踪设置账号
     *
     * @param accountId 账号ID
     * @param lastId    上一账号ID
     */
    public void setLoginAccount(String accountId, String lastId) {
        YFDataAgent.setLoginAccount(accountId, lastId);
    }

    /**
     * 事件跟踪数据刷新
     */
    public void flushData() {
        YFDataAgent.flushData();
    }

    /**
     * 设定退出时间
     *
     * @param exitTime 退出时间
     */
    public void setExitTime(int exitTime) {
        YFDataAgent.setExitTime(exitTime);
    }

    public void adjustEvent(String eventId) {
        // Sends an Adjust event with no callback parameters.
        Adjust.trackEvent(new AdjustEvent(eventId));
    }

    public void adjustEvent(String eventId, List<String> keys, List<String> values) {
        AdjustEvent event = new AdjustEvent(eventId);
        // Pairs keys and values by index, so values needs at least keys.size() entries or get
        // throws IndexOutOfBoundsException. Extra values are ignored: keys [a, b] with values [1,
        // 2, 3] adds a=1 and b=2.
        for (int i = 0; i < keys.size(); i++) {
            event.addCallbackParameter(keys.get(i), values.get(i));
        }
        Adjust.trackEvent(event);
    }


    /**********************************************************************
     *                        ◊ MAX
     *********************************************************************/
    public static final String AD_INTERSTITIAL = "InterstitialAd";
    public static final String AD_REWARDED = "RewardedAd";
    private static final String TAG = "MyPlugin";

    public void createAd(String adUnitId, String AD_TYPE) {
        // AD_TYPE must match a constant exactly, case included. A second call for the same type
        // replaces the ad held before, so only the latest interstitial and the latest rewarded ad
        // are kept.
        if (AD_INTERSTITIAL.equals(AD_TYPE)) {
            interstitialAd = new MaxInterstitialAd(adUnitId, activity);
            // Each revenue event for this ad is forwarded to Unity through onAdRevenuePaid.
            interstitialAd.setRevenueListener(this::onAdRevenuePaid);
            interstitialAd.loadAd();
        } else if (AD_REWARDED.equals(AD_TYPE)) {
            maxRewardedAd = new MaxRewardedAd(adUnitId, activity);
            maxRewardedAd.setRevenueListener(this::onAdRevenuePaid);
            maxRewardedAd.loadAd();
        } else {
            LogErr("createAd: unknown AD_TYPE " + AD_TYPE);
        }
    }

    /**
     * Returns null until createAd has made an interstitial.
     */
    public MaxInterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public MaxRewardedAd getMaxRewardedAd() {
        return maxRewardedAd;
    }

    public void showVideo(String adUnitId) {
        // Does nothing when hasVideo is false, and Unity gets no message in that case.
        if (hasVideo(adUnitId)) {
            maxRewardedAd.showAd();
        }
    }

    public void showVideo(String adUnitId, String name, String extraInfo) {
        if (hasVideo(adUnitId)) {
            maxRewardedAd.showAd(name, extraInfo);
        }
    }

    /**
     * isSuccess is passed as the single String argument of showAd.
     */
    public void showVideo(String adUnitId, String isSuccess) {
        if (hasVideo(adUnitId)) {
            maxRewardedAd.showAd(isSuccess);
        }
    }

    public boolean hasVideo(String adUnitId) {
        // True only when a rewarded ad exists, was created for this exact adUnitId and has
        // finished loading. For example, an ad created for "A" that is ready still gives false
        // when asked about "B".
        return maxRewardedAd != null && maxRewardedAd.getAdUnitId().equals(adUnitId) && maxRewardedAd.isReady();
    }

    private void onAdRevenuePaid(MaxAd ad) {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onAdRevenuePaid");
        // ProtoFactory copies the MaxAd fields, and setJsonClass then sets JsonType to MaxAdProto
        // and Json to the serialized fields.
        sentProto.setJsonClass(ProtoFactory.Inst.CreateMaxAdProto(ad));
        Send2Unity(sentProto);
    }

    /**********************************************************************
     *                        ◊ Google BIlling
     *********************************************************************/

    public static int CallbackNullCount = 0;
    /**
     * Stays null until initGoogleBillingUtil makes it an empty list. hasBuyInApp(String) and
     * firstVerifyPurchase both read it.
     */
    public List<Purchase> orders;
    public GoogleBillingListener1 googleBillingListener1;


    GoogleBillingUtil googleBillingUtil = null;
    public Activity activity;

    /**
     * 初始化
     */
    public void initGoogleBillingUtil(boolean isDebug, boolean isConsumableParams
            , List<String> inappList, List<String> subsList, boolean standalone) {
        // Each call replaces orders, the listener and the billing helper, so any earlier state is
        // discarded.
        orders = new ArrayList<>();
        googleBillingListener1 = new GoogleBillingListener1(this);
        // Every query, purchase and consume method below calls through googleBillingUtil, which is
        // null until this line runs.
        googleBillingUtil = new GoogleBillingUtil<>(activity, inappList, subsList, isConsumableParams,
                googleBillingListener1);
    }

    /**
     * 从 purchases 中查找已购买的商品
     *
     * @param purchases
     */
    public Purchase hasBuyInApp(List<Purchase> purchases) {
        // A null skuId returns the first purchased item of any product.
        return hasBuyInApp(null, purchases);
    }

    /**
     * A null skuId matches any product.
     */
    public Purchase hasBuyInApp(String skuId, List<Purchase> purchases) {
        // A null list yields null rather than an exception.
        if (purchases == null) {
            return null;
        }
        for (Purchase purchase : purchases) {
            // Only the PURCHASED state counts, so pending purchases are skipped, and the first
            // match in list order is returned.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && (skuId == null || purchase.getProducts().contains(skuId))) {
                return purchase;
            }
        }
        return null;
    }

    public Purchase hasBuyInApp(String skuId) {
        // Searches the orders field, which is null before initGoogleBillingUtil, in which case the
        // null check above returns null.
        return hasBuyInApp(skuId, orders);
    }

    public void queryInventoryInApp() {
        googleBillingUtil.queryInventory(BillingClient.SkuType.INAPP);
    }

    public void queryInventorySubs() {
        googleBillingUtil.queryInventory(BillingClient.SkuType.SUBS);
    }

    public void purchaseInApp(String skuId) {
        // Starts the purchase with a null account id and a null profile id.
        purchaseInAppByObfuscated(null, null, skuId);
    }

    public void purchaseSubs(String skuId) {
        purchaseSubsByObfuscated(null, null, skuId);
    }

    public void purchaseInAppByObfuscated(String accountId, String profileId, String skuId) {
        // Records the SKU before the flow starts. getCurrSkuId returns it until the next purchase
        // or setSkuId.
        currentPaurchseSKU = skuId;
        googleBillingUtil.purchase(activity, skuId, BillingClient.SkuType.INAPP, accountId, profileId);
    }

    public void purchaseSubsByObfuscated(String accountId, String profileId, String skuId) {
        currentPaurchseSKU = skuId;
        googleBillingUtil.purchase(activity, skuId, BillingClient.SkuType.SUBS, accountId, profileId);
    }

    public void queryPurchasesInApp() {
        googleBillingUtil.queryPurchases(BillingClient.SkuType.INAPP);
    }

    public void queryPurchasesSubs() {
        googleBillingUtil.queryPurchases(BillingClient.SkuType.SUBS);
    }

    public void queryHistoryInApp() {
        googleBillingUtil.queryHistory(BillingClient.SkuType.INAPP);
    }

    public void queryHistorySubs() {
        googleBillingUtil.queryHistory(BillingClient.SkuType.SUBS);
    }


    public void consumeAsync(String strJson) {
        try {
            // Rebuilds a Purchase from the JSON with an empty signature and uses only its token.
            // Malformed JSON is logged and nothing is consumed.
            googleBillingUtil.consumeAsync(new Purchase(strJson, "").getPurchaseToken());
        } catch (JSONException e) {
            LogErr("consumeAsync: " + e.getMessage());
        }
    }


    /**********************************************************************
     *                        ◊ 购买验证
     *********************************************************************/
    /**
     * 更新状态
     * @param activity
     * @param status
     */
    public void updateStatus(String activity, int status) {
        // The activity here is the String parameter, which shadows the Activity field, and it goes
        // unchanged to verifyPurchaseUtil. That helper must already exist through
        // initVerifyPurchaseUtil.
        verifyPurchaseUtil.updateStatus(activity, status);
    }

    /**
     * buyType 购买类型
     */
    public void verifyPurchase(int buyType, Purchase purchase) {
        // Uses the app's package name as the bundle id.
        verifyPurchase(buyType, purchase, activity.getPackageName());
    }

    public void verifyPurchase(int buyType, Purchase purchase, String bundleId) {
        verifyPurchaseUtil.verifyPurchase(buyType, purchase, bundleId);
    }

    public void verifyPurchase(int buyType, String strJson) {
        try {
            // Uses the same empty-signature rebuild as consumeAsync. Malformed JSON is logged and
            // no verification starts.
            verifyPurchase(buyType, new Purchase(strJson, ""));
        } catch (JSONException e) {
            LogErr("verifyPurchase: " + e.getMessage());
        }
    }

    public void verifyPurchase(int buyType, List<Purchase> purchases) {
        // Verifies each purchase in list order with the same buyType. A null list throws
        // NullPointerException.
        for (Purchase purchase : purchases) {
            verifyPurchase(buyType, purchase);
        }
    }

    VerifyPurchaseUtil verifyPurchaseUtil = null;

    /**
     * 验证订阅商品是否有效
     *
     * @param strJson
     * @param token
     */
    public void isValidSubscription(String strJson, String token) {
        try {
            // The Purchase is rebuilt from strJson with an empty signature and checked together
            // with token. Malformed JSON is logged and no query is made.
            googleBillingUtil.querySubValid(new Purchase(strJson, ""), token);
        } catch (JSONException e) {
            LogErr("isValidSubscription: " + e.getMessage());
        }
    }

    /**
     * 初始化
     *
     * @param flag
     */

    public boolean initVerifyPurchaseUtil(int flag) {
        // Only the first call creates the helper. Later calls return false and keep the original
        // listener, so their flag only reaches the log.
        if (verifyPurchaseUtil != null) {
            return false;
        }
        verifyPurchaseUtil = new VerifyPurchaseUtil(new VerifyPurchaseListener1(this));
        LogDebug("initVerifyPurchaseUtil flag=" + flag);
        return true;
    }

    public void firstVerifyPurchase(int flag) {
        // The return value is ignored because the helper exists either way. orders must already
        // have been created by initGoogleBillingUtil, since the next line iterates over it.
        initVerifyPurchaseUtil(flag);
        verifyPurchase(flag, orders);
    }

    /**
     * 获取google订阅型和消耗型skuId
     */
    public String getCurrSkuId() {
        return currentPaurchseSKU;
    }

    /**
     * 设置google订阅型和消耗型skuId
     */
    public String currentPaurchseSKU = "";

    public void setSkuId(String skuId) {
        // Overwrites the SKU recorded by the purchase methods.
        currentPaurchseSKU = skuId;
    }

    public MyPluginClass() {
    }

    public void ShowToastShort(String msg) {
        // runOnUiThread runs the toast at once when already on the UI thread, or posts it there
        // when called from another thread, such as Unity's.
        activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
    }

    public void ShowToastLong(String msg) {
        activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_LONG).show());
    }

    public void Send2Unity(A2UProto data) {
        String json = JsonUtils.toJSON(data);
        LogDebug("Send2Unity: " + json);
        // Uses the static target names, so SetU2AGoName and SetU2AHandler affect every later send.
        UnityPlayer.UnitySendMessage(U2AGoName, U2AHandler, json);
    }

    private static MyPluginClass Instance = null;
    private static String U2AGoName = "Android2Unity";
    private static String U2AHandler = "OnHandJson";
    private static boolean mIsDebug;
    /**
     * Wall-clock milliseconds at which onCreate ran.
     */
    public long starTime;
    private static final String USER_KEY_SHOW_POLICY = "isShowPolicy";
    private static final String USER_SP = "easy_user_data";
    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd maxRewardedAd;

    @Override
    public void onCreate(Bundle saveBundle) {
        super.onCreate(saveBundle);
        // getActivity returns the activity the fragment was added to in GetInstance. Every method
        // that uses activity depends on this assignment.
        activity = getActivity();
        starTime = System.currentTimeMillis();
        // Both listeners are registered before YiFanSdk.start is called.
        YiFanSdk.setAdListener(new AdListener1(this));
        YiFanSdk.setInfoUpdateCallback(new InfoUpdateHandler(this));
        YiFanSdk.start(activity, new InitCallback1(this));
        LogDebug("onCreate");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogDebug("onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogDebug("onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding onPause and onResume to Adjust is what drives its session tracking.
        Adjust.onPause();
        LogDebug("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Adjust.onResume();
        LogDebug("onResume");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogDebug("onDetach");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogDebug("onStart");
    }

    /**
     * Sends onInfoUpdate with no parameters each time the SDK calls onCall.
     */
    static class InfoUpdateHandler implements InfoUpdateCallback {
        final MyPluginClass plugin;

        static {
            NativeUtil.classes5Init0(3);
        }

        InfoUpdateHandler(MyPluginClass myPluginClass) {
            this.plugin = myPluginClass;
        }

        public void onCall() {
            A2UProto sentProto = new A2UProto();
            sentProto.setOpMethod("onInfoUpdate");
            plugin.Send2Unity(sentProto);
        }
    }

    /**
     * Time callback tied to the MyPluginClass passed in. onSuccess and onFail each send the result to
     * Unity.
     */
    static class GetTimeCallback implements TimeCallBack {
        final MyPluginClass plugin;

        static {
            NativeUtil.classes5Init0(2);
        }

        GetTimeCallback(MyPluginClass myPluginClass) {
            this.plugin = myPluginClass;
        }

        public void onSuccess(String timeStr) {
            A2UProto sentProto = new A2UProto();
            sentProto.setOpMethod("onGetTimeSuccess");
            sentProto.setParam(timeStr);
            plugin.Send2Unity(sentProto);
        }

        /**
         * The error code goes into Code and the message into Param, so Unity can tell the two
         * apart.
         */
        public void onFail(int code, String msg) {
            A2UProto sentProto = new A2UProto();
            sentProto.setOpMethod("onGetTimeFail");
            sentProto.setCode(code);
            sentProto.setParam(msg);
            plugin.Send2Unity(sentProto);
        }
    }

    /**
     * Runnable bound to the MyPluginClass that creates it. run shows the SDK's consent dialog.
     */
    static class ShowPolicyTask implements Runnable {
        final MyPluginClass plugin;

        static {
            NativeUtil.classes5Init0(1);
        }

        ShowPolicyTask(MyPluginClass myPluginClass) {
            this.plugin = myPluginClass;
        }

        public void run() {
            // Runs on the UI thread because ShowPolicy posts it there, and hands the plugin to
            // GDPRListener1.
            YiFanSdk.showGDPRDialog(plugin.activity, new GDPRListener1(plugin));
        }
    }
}
