package com.yifants.sdk.purchase;

import android.util.Log;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.Purchase;

/**
 * Stand-in for the publisher SDK's purchase verification. Its server can't be had, so every
 * purchase is refused with SERVICE_UNAVAILABLE; a status update is logged.
 */
public class VerifyPurchaseUtil {
    public interface OnVerifyPurchaseListener {
        void onVerifyError(int responseCode, GooglePurchase googlePurchase);

        void onVerifyFinish(GooglePurchase googlePurchase);
    }

    private final OnVerifyPurchaseListener listener;

    public VerifyPurchaseUtil(OnVerifyPurchaseListener listener) {
        this.listener = listener;
    }

    public void verifyPurchase(int buyType, Purchase purchase, String bundleId) {
        GooglePurchase googlePurchase = new GooglePurchase(purchase.getOrderId(),
                String.join(",", purchase.getProducts()), purchase.getPurchaseState(), purchase.getPurchaseToken());
        listener.onVerifyError(BillingResponseCode.SERVICE_UNAVAILABLE, googlePurchase);
    }

    public void updateStatus(String activity, int status) {
        Log.i("VerifyPurchaseUtil", "updateStatus " + activity + " " + status);
    }
}
