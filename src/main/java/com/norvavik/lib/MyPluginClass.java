package com.norvavik.lib;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import cn.xing.protect.NativeUtil;

import com.android.billingclient.api.Purchase;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.norvavik.lib.impl.GoogleBillingListener1;
import com.yifants.sdk.purchase.GoogleBillingUtil;
import com.yifants.sdk.purchase.VerifyPurchaseUtil;

import java.util.List;
import java.util.Map;

/**************************************************************************
 *                         * Unity 交互类
 *************************************************************************/
public class MyPluginClass extends Fragment {
    static {
        // Runs once at class initialization, before any native method below can be called. Each
        // class in this package passes its own argument.
        NativeUtil.classes5Init0(0);
    }

    public native void LogDebug(String msg);
    public native void LogD(String msg);

    public native void LogInfo(String msg);

    public native void LogWarn(String msg);

    public native void LogErr(String msg);

    /**
     * Being static, it can be called before any instance exists.
     */
    public static native void setDebug(boolean bb);
    /**
     * 加法
     *
     * @param a
     * @param b
     * @return
     */
    public native int CalculateAdd(int a, int b);

    /**
     * SayHello
     */
    public native void SayHello();

    /**
     * Static, so these names can be set before GetInstance returns an object.
     */
    public static native void SetU2AGoName(String name);

    public static native void SetU2AHandler(String handler);

    /**
     * Returns a MyPluginClass from native code. The static Instance field below starts null.
     */
    public static native MyPluginClass GetInstance();

    public native void SetPolicyShow();

    public native void ShowPolicy();

    public native boolean IsShowPolicy();

    public native void GetTime();

    public native void SetTestDevice(String topOnId);

    /**
     * 测试用
     */
    public native void testClass();

    /**********************************************************************
     *                        ◊ 事件跟踪
     *********************************************************************/

    /**
     * 事件跟踪事件
     *
     * @param eventName 事件名称
     * @param eventProp 事件属性
     */
    public native void trackEvents(String eventName, String eventProp);

    /**
     * 事件跟踪事件2
     *
     * @param eventName 事件名称
     * @param eventProp 事件属性
     */
    public native void trackEvents2(String eventName, Map<String, Object> eventProp);

    /**
     * 事件跟踪设置首次事件
     *
     * @param eventName 事件名称
     */
    public native void trackUserSetOnce(String eventName);

    /**
     * 事件跟踪设置用户设置
     *
     * @param eventName 事件名称
     */
    public native void trackUserSet(String eventName);

    /**
     * 事件跟踪用户添加
     *
     * @param eventName 事件名称
     */
    public native void trackUserAdd(String eventName);

    /**
     * 事件跟踪设置账号
     *
     * @param accountId 账号ID
     * @param lastId    上一账号ID
     */
    public native void setLoginAccount(String accountId, String lastId);

    /**
     * 事件跟踪数据刷新
     */
    public native void flushData();

    /**
     * 设定退出时间
     *
     * @param exitTime 退出时间
     */
    public native void setExitTime(int exitTime);

    public native void adjustEvent(String eventId);

    /**
     * keys and values are passed as two separate lists.
     */
    public native void adjustEvent(String eventId, List<String> keys, List<String> values);


    /**********************************************************************
     *                        ◊ MAX
     *********************************************************************/
    public static final String AD_INTERSTITIAL = "InterstitialAd";
    /**
     * createAd takes its type as the AD_TYPE string. These two constants hold the type names this
     * class declares.
     */
    public static final String AD_REWARDED = "RewardedAd";
    private static final String TAG = "MyPlugin";

    public native void createAd(String adUnitId, String AD_TYPE);

    public native MaxInterstitialAd getInterstitialAd();

    public native MaxRewardedAd getMaxRewardedAd();

    /**
     * Three overloads: by ad unit alone, with a name and extra info, or with an isSuccess string.
     */
    public native void showVideo(String adUnitId);

    public native void showVideo(String adUnitId, String name, String extraInfo);

    public native void showVideo(String adUnitId, String isSuccess);

    public native boolean hasVideo(String adUnitId);

    /**********************************************************************
     *                        ◊ Google BIlling
     *********************************************************************/

    public static int CallbackNullCount = 0;
    /**
     * orders and googleBillingListener1 are public and can be replaced from outside.
     * CallbackNullCount above is static and shared by all instances.
     */
    public List<Purchase> orders;
    public GoogleBillingListener1 googleBillingListener1;


    GoogleBillingUtil googleBillingUtil = null;
    public Activity activity;

    /**
     * 初始化
     */
    public native void initGoogleBillingUtil(boolean isDebug, boolean isConsumableParams
            , List<String> inappList, List<String> subsList, boolean standalone);

    /**
     * 从 purchases 中查找已购买的商品
     *
     * @param purchases
     */
    public native Purchase hasBuyInApp(List<Purchase> purchases);

    public native Purchase hasBuyInApp(String skuId, List<Purchase> purchases);

    public native Purchase hasBuyInApp(String skuId);

    public native void queryInventoryInApp();

    public native void queryInventorySubs();

    public native void purchaseInApp(String skuId);

    public native void purchaseSubs(String skuId);

    public native void purchaseInAppByObfuscated(String accountId, String profileId, String skuId);

    public native void purchaseSubsByObfuscated(String accountId, String profileId, String skuId);

    public native void queryPurchasesInApp();

    public native void queryPurchasesSubs();

    public native void queryHistoryInApp();

    public native void queryHistorySubs();


    public native void consumeAsync(String strJson);


    /**********************************************************************
     *                        ◊ 购买验证
     *********************************************************************/
    /**
     * 更新状态
     * @param activity
     * @param status
     */
    public native void updateStatus(String activity, int status);

    /**
     * buyType 购买类型
     */
    public native void verifyPurchase(int buyType, Purchase purchase);

    public native void verifyPurchase(int buyType, Purchase purchase, String bundleId);

    public native void verifyPurchase(int buyType, String strJson);

    public native void verifyPurchase(int buyType, List<Purchase> purchases);

    VerifyPurchaseUtil verifyPurchaseUtil = null;

    /**
     * 验证订阅商品是否有效
     *
     * @param strJson
     * @param token
     */
    public native void isValidSubscription(String strJson, String token);

    /**
     * 初始化
     *
     * @param flag
     */

    public native boolean initVerifyPurchaseUtil(int flag);

    public native void firstVerifyPurchase(int flag);

    /**
     * 获取google订阅型和消耗型skuId
     */
    public native String getCurrSkuId();

    /**
     * 设置google订阅型和消耗型skuId
     */
    public String currentPaurchseSKU = "";

    public native void setSkuId(String skuId);

    /**
     * The framework re-creates a Fragment through its public no-argument constructor, so this one
     * must stay and must not need arguments.
     */
    public MyPluginClass() {
    }

    public native void ShowToastShort(String msg);

    public native void ShowToastLong(String msg);

    public native void Send2Unity(A2UProto data);

    /**
     * Static, so every instance shares the same Instance, the default names below and the debug
     * flag.
     */
    private static MyPluginClass Instance = null;
    private static String U2AGoName = "Android2Unity";
    private static String U2AHandler = "OnHandJson";
    private static boolean mIsDebug;
    public long starTime;
    private static final String USER_KEY_SHOW_POLICY = "isShowPolicy";
    private static final String USER_SP = "easy_user_data";
    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd maxRewardedAd;

    /**
     * Fragment requires each of these lifecycle overrides to call through to the superclass. The
     * framework throws if onCreate, onStart, onResume, onPause, onStop, onDestroy or onDetach
     * skips it.
     */
    @Override
    public native void onCreate(Bundle saveBundle);

    @Override
    public native void onStop();

    @Override
    public native void onDestroy();

    @Override
    public native void onPause();

    @Override
    public native void onResume();

    @Override
    public native void onDetach();

    @Override
    public native void onStart();

}
