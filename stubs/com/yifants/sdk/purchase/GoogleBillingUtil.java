/*
 * Each method, and the constructor, calls the listener before it returns, on the caller's thread.
 * The constructor fires onSetupSuccess before the caller holds the new instance, so a listener
 * cannot call back into this object from that callback.
 */
package com.yifants.sdk.purchase;

import android.app.Activity;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.SkuType;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the publisher SDK's Google Play billing helper: a store where nothing is bought.
 * Setup succeeds; the inventory lists the configured ids without prices; a purchase fails with
 * BILLING_UNAVAILABLE; purchases and history are empty; consuming fails with ITEM_NOT_OWNED, and
 * so does a subscription check. Nothing is bought, so the auto-consume flag never acts.
 */
public class GoogleBillingUtil<L extends GoogleBillingUtil.OnStartSetupFinishedListener
        & GoogleBillingUtil.OnQueryFinishedListener & GoogleBillingUtil.OnQueryUnConsumeOrderListener
        & GoogleBillingUtil.OnPurchaseFinishedListener & GoogleBillingUtil.OnConsumeFinishedListener
        & GoogleBillingUtil.OnQueryHistoryQurchaseListener & GoogleBillingUtil.OnQueryPurchasesAsyncListener
        & GoogleBillingUtil.OnQuerySubValidListener> {

    public interface OnStartSetupFinishedListener {
        void onSetupSuccess();

        void onSetupFail(int responseCode);

        void onSetupError();
    }

    public interface OnQueryFinishedListener {
        void onQuerySuccess(String skuType, List<SkuDetails> skuDetails);

        void onQueryFail(int responseCode, String skuType, List<SkuDetails> skuList);

        void onQueryError();
    }

    public interface OnQueryUnConsumeOrderListener {
        void onQueryUnConsumeSuccess(int responseCode, List<GooglePurchase> purchases);

        void onQueryUnConsumeFail(int responseCode, String msg);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseCompleted(int responseCode, Purchase purchase);

        void onPurchaseCanceled();

        void onPurchaseFailed(int responseCode);

        void onPurchaseError(String msg);

        void onPurchasePending(int responseCode, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeSuccess(String purchaseToken);

        void onConsumeFail(int responseCode, String purchaseToken);

        void onRepeatConsume(String purchaseToken);
    }

    public interface OnQueryHistoryQurchaseListener {
        void onPurchaseHistoryResponse(String skuType, int responseCode, List<Purchase> list);
    }

    public interface OnQueryPurchasesAsyncListener {
        void onQueryPurchasesAsyncCallback(String skuType, List<Purchase> purchases);
    }

    public interface OnQuerySubValidListener {
        void onQuerySubValidFail(String msg, int code, String error);

        void onQuerySubValidFinish(GooglePurchase googlePurchase);
    }

    private final List<String> inAppSkus;
    private final List<String> subsSkus;
    private final L listener;

    public GoogleBillingUtil(Activity activity, List<String> inAppSkus, List<String> subsSkus,
                             boolean autoConsume, L listener) {
        this.inAppSkus = inAppSkus;
        this.subsSkus = subsSkus;
        this.listener = listener;
        listener.onSetupSuccess();
    }

    public void queryInventory(String skuType) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            // Any skuType other than SkuType.SUBS, null included, lists the in-app ids.
            for (String sku : SkuType.SUBS.equals(skuType) ? subsSkus : inAppSkus) {
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", skuType).toString()));
            }
        } catch (JSONException e) {
            listener.onQueryError();
            return;
        }
        listener.onQuerySuccess(skuType, details);
    }

    public void purchase(Activity activity, String skuId, String skuType, String accountId, String profileId) {
        listener.onPurchaseFailed(BillingResponseCode.BILLING_UNAVAILABLE);
    }

    public void queryPurchases(String skuType) {
        listener.onQueryPurchasesAsyncCallback(skuType, new ArrayList<>());
    }

    public void queryHistory(String skuType) {
        listener.onPurchaseHistoryResponse(skuType, BillingResponseCode.OK, new ArrayList<>());
    }

    public void consumeAsync(String purchaseToken) {
        listener.onConsumeFail(BillingResponseCode.ITEM_NOT_OWNED, purchaseToken);
    }

    public void querySubValid(Purchase purchase, String token) {
        listener.onQuerySubValidFail(purchase.getPurchaseToken(), BillingResponseCode.ITEM_NOT_OWNED,
                "no subscription is owned");
    }
}
