/*
 * Relays Google Play Billing results from the yifants GoogleBillingUtil wrapper to Unity, with one
 * instance able to serve every listener interface it implements. Each callback packs a response
 * code, a string parameter and any purchase data into an A2UProto, sends it through MyPluginClass
 * and logs it. Purchase callbacks append to the plugin's shared orders list, while
 * onQueryPurchasesAsyncCallback replaces that list outright. As a result, the order in which
 * purchases and queries arrive decides what the list holds.
 */
package com.norvavik.lib.impl;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.norvavik.lib.A2UProto;
import com.norvavik.lib.GooglePurchaseProto;
import com.norvavik.lib.GoogleSkuDetailsProto;
import com.norvavik.lib.MyPluginClass;
import com.yifants.sdk.purchase.GoogleBillingUtil;
import com.yifants.sdk.purchase.GooglePurchase;

import java.util.ArrayList;
import java.util.List;

public class GoogleBillingListener1
        implements GoogleBillingUtil.OnStartSetupFinishedListener,
        GoogleBillingUtil.OnQueryFinishedListener,
        GoogleBillingUtil.OnQueryUnConsumeOrderListener,
        GoogleBillingUtil.OnPurchaseFinishedListener,
        GoogleBillingUtil.OnConsumeFinishedListener,
        GoogleBillingUtil.OnQueryHistoryQurchaseListener,
        GoogleBillingUtil.OnQueryPurchasesAsyncListener,
        GoogleBillingUtil.OnQuerySubValidListener{


    /**
     * Shared bridge whose orders field is both appended to and replaced by callbacks in this
     * class.
     */
    private MyPluginClass _pluginClass;

    public GoogleBillingListener1(MyPluginClass pluginClass){
        _pluginClass = pluginClass;
    }

    @Override
    public void onPurchaseCompleted(int responseCode, Purchase purchase) {
        // The purchase is appended first, so the plugin's list holds it even if building the
        // message below throws.
        _pluginClass.orders.add(purchase);
        String orderId = purchase.getOrderId();
        String purchaseToken = purchase.getPurchaseToken();
        int purchaseState = purchase.getPurchaseState();
        AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();

        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onPurchaseCompleted");
        sentProto.setCode(responseCode);

        // Only the first product id is reported. A purchase with no products sends an empty
        // string, and one with several products sends only the first.
        String sku = "";
        if (purchase.getProducts().size() > 0) {
            sku = purchase.getProducts().get(0);
        }
        GooglePurchaseProto proto = new GooglePurchaseProto(orderId,sku,purchaseState,purchaseToken);
        if (accountIdentifiers != null) {
            proto.setObfuscatedAccountId(accountIdentifiers.getObfuscatedAccountId());
            proto.setObfuscatedProfileId(accountIdentifiers.getObfuscatedProfileId());
        }
        // The whole proto travels as the JSON payload, with responseCode in the code field.
        sentProto.setJsonClass(proto);
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onPurchaseCompleted(购买成功):,"
                + "orderId=" + orderId
                + ",purchaseToken=" + purchaseToken
                + ",purchaseState=" + purchaseState
        );
    }

    @Override
    public void onPurchaseCanceled() {
        // Cancel, failure and error stay distinct for Unity: cancel carries nothing, failure
        // carries a response code and error carries a message.
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onPurchaseCanceled");
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onPurchaseCanceled(取消购买)");
    }

    @Override
    public void onPurchaseFailed(int responseCode) {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onPurchaseFailed");
        sentProto.setCode(responseCode);
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onPurchaseFailed(购买失败) responseCode=" + responseCode);
    }

    @Override
    public void onPurchaseError(String msg) {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onPurchaseError");
        sentProto.setParam(msg);
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onPurchaseError(购买出现异常): msg=" + msg);
    }

    @Override
    public void onPurchasePending(int responseCode, Purchase purchase) {
        // Pending purchases are added to orders as well, so that list can hold purchases that are
        // not complete. No account identifiers are attached here.
        _pluginClass.orders.add(purchase);
        String orderId = purchase.getOrderId();
        String purchaseToken = purchase.getPurchaseToken();
        int purchaseState = purchase.getPurchaseState();

        String sku = "";
        if (purchase.getProducts().size() > 0) {
            sku = purchase.getProducts().get(0);
        }

        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onPurchasePending");
        sentProto.setCode(responseCode);
        GooglePurchaseProto proto = new GooglePurchaseProto(orderId,sku,purchaseState,purchaseToken);
        sentProto.setJsonClass(proto);
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onPurchasePending(等待用户完成购买):,"
                + "orderId=" + orderId
                + ",purchaseToken=" + purchaseToken
                + ",purchaseState=" + purchaseState
        );
    }

    @Override
    public void onQueryError() {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onQueryError");
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onQueryError(查询商品详情异常)");
    }

    @Override
    public void onQueryFail(int responseCode, String skuType, List<SkuDetails> skuList) {
        A2UProto sentProto = new A2UProto();
        // skuList is not forwarded, so Unity receives only the SKU type and response code.
        sentProto.setOpMethod("onQueryFail");
        sentProto.setParam(skuType);
        sentProto.setCode(responseCode);
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onQueryFail(查询商品详情失败) responseCode=" + responseCode + " skuType=" + skuType);
    }

    @Override
    public void onQueryPurchasesAsyncCallback(String skuType, List<Purchase> sorder) {
        // Replaces the plugin's list with the query result instead of merging, so earlier appends
        // from the purchase callbacks are gone. hasBuyInApp then receives the same list, which may
        // be null.
        _pluginClass.orders = sorder;
        _pluginClass.hasBuyInApp(sorder);
        int cnt = 0;
        // A null or empty result skips the loop and leaves cnt at 0, but the closing message below
        // is still sent.
        if (sorder != null && sorder.size() > 0) {
            cnt = sorder.size();
            StringBuffer sb = new StringBuffer();
            for (Purchase p : sorder) {
                List<String> skus = p.getProducts();
                // One message goes out per product id, not per purchase. For purchases with
                // products [a] and [b, c], Unity gets three item messages with params a, b and c,
                // and the log reads "a, / b,c, / ".
                for (String s : skus) {
                    sb.append(s+",");
                    A2UProto sentProto = new A2UProto();
                    sentProto.setOpMethod("onQueryPurchasesItemCallback");
                    sentProto.setParam(s);
                    GooglePurchaseProto proto = new GooglePurchaseProto(p.getOrderId(),s,p.getPurchaseState(),p.getPurchaseToken());
                    AccountIdentifiers accountIdentifiers = p.getAccountIdentifiers();
                    if(accountIdentifiers != null)
                    {
                        proto.setObfuscatedProfileId(accountIdentifiers.getObfuscatedProfileId());
                        proto.setObfuscatedAccountId(accountIdentifiers.getObfuscatedAccountId());
                    }
                    sentProto.setJsonClass(proto);
                    _pluginClass.Send2Unity(sentProto);
                }
                sb.append( " / ");
            }
            _pluginClass.LogDebug("onQueryPurchasesAsyncCallback skus = " + sb.toString());
        }
        // Always sent after every item message, so Unity can tell the query has finished even when
        // nothing was found.
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onQueryPurchasesAsyncCallbackOver");
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onQueryPurchasesAsyncCallback(查询历史购买记录) skuType=" + skuType + " cnt=" + cnt);
    }

    @Override
    public void onQuerySuccess(String skuType, List<SkuDetails> skuDetails) {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onQuerySuccess");
        sentProto.setParam(skuType);
        List<GoogleSkuDetailsProto> skuDetailsProtos = new ArrayList<>();
        // Each SkuDetails is wrapped in a GoogleSkuDetailsProto, and the list is the payload. An
        // empty result sends an empty list.
        for(SkuDetails sk : skuDetails) {
            skuDetailsProtos.add(new GoogleSkuDetailsProto(sk));
        }
        sentProto.setJsonClass(skuDetailsProtos);
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onQuerySuccess(查询商品详情成功)  skuType=" + skuType);
    }

    @Override
    public void onQueryUnConsumeFail(int responseCode, String msg) {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onQueryUnConsumeFail");
        sentProto.setCode(responseCode);
        sentProto.setParam(msg);
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onQueryUnConsumeFail(查询未消耗的商品,失败)");
    }

    @Override
    public void onQueryUnConsumeSuccess(int responseCode, List<GooglePurchase> purchases) {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onQueryUnConsumeSuccess");
        sentProto.setCode(responseCode);
        // The wrapper's GooglePurchase objects go as the payload unchanged, without conversion to
        // GooglePurchaseProto.
        sentProto.setJsonClass(purchases);
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onQueryUnConsumeSuccess(查询未消耗的商品,成功) responseCode=" + responseCode + " cnt=" + purchases.size());
    }

    @Override
    public void onConsumeSuccess(String purchaseToken) {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onConsumeSuccess");
        // Only the purchase token is sent, so Unity matches the consumption to a purchase by
        // token.
        sentProto.setParam(purchaseToken);
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onConsumeSuccess(消耗成功): purchaseToken=" + purchaseToken);
    }

    @Override
    public void onConsumeFail(int responseCode, String purchaseToken) {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onConsumeFail");
        sentProto.setParam(purchaseToken);
        sentProto.setCode(responseCode);
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onConsumeFail(消耗失败):  responseCode=" + responseCode
                + " ,purchaseToken=" + purchaseToken
        );
    }

    @Override
    public void onRepeatConsume(String purchaseToken) {
        A2UProto sentProto = new A2UProto();
        // Reported apart from success and failure, so Unity can handle a token the wrapper reports
        // as already consumed.
        sentProto.setOpMethod("onRepeatConsume");
        sentProto.setParam(purchaseToken);
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onRepeatConsume(重复消耗): "
                + " ,purchaseToken=" + purchaseToken
        );
    }

    @Override
    public void onSetupSuccess() {
        A2UProto sentProto = new A2UProto();
        // Setup can end in success, in failure with a response code, or in an error without one.
        sentProto.setOpMethod("onSetupSuccess");
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onSetupSuccess");
    }

    @Override
    public void onSetupFail(int responseCode) {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onSetupFail");
        sentProto.setCode(responseCode);
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onSetupFail：responseCode=" + responseCode);
    }

    @Override
    public void onSetupError() {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onSetupError");
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onSetupError");
    }

    @Override
    public void onPurchaseHistoryResponse(String skuType, int responseCode, List<Purchase> list) {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onPurchaseHistoryResponse");
        sentProto.setParam(skuType);
        sentProto.setCode(responseCode);
        // History is sent as a raw Purchase list in one message, unlike the per-product messages
        // of onQueryPurchasesAsyncCallback.
        sentProto.setJsonClass(list);
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onPurchaseHistoryResponse(查询历史购买记录) skuType=" + skuType
                + " responseCode=" + responseCode
                + " cnt=" + list.size()
        );
    }


    @Override
    public void onQuerySubValidFail(String msg, int code, String error) {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onQuerySubValidFail");
        sentProto.setCode(code);
        // The error string is only logged; Unity gets msg and code.
        sentProto.setParam(msg);
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onQuerySubValidFail: msg=" + msg + " code=" + code + " error=" + error);
    }


    @Override
    public void onQuerySubValidFinish(GooglePurchase googlePurchase) {
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onQuerySubValidFinish");
        // Built from the GooglePurchase's single product id with the same four fields as the
        // purchase callbacks.
        GooglePurchaseProto proto = new GooglePurchaseProto(googlePurchase.getOrderId(), googlePurchase.getProductId(),
                googlePurchase.getPurchaseState(), googlePurchase.getPurchaseToken());
        sentProto.setJsonClass(proto);
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onQuerySubValidFinish: orderId=" + googlePurchase.getOrderId());
    }
}
