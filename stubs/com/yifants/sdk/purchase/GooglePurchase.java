/*
 * Keeps the four values given to the constructor and returns them unchanged, with no checks.
 */
package com.yifants.sdk.purchase;

/**
 * Stand-in for the publisher SDK's purchase summary.
 */
public class GooglePurchase {
    private final String orderId;
    private final String productId;
    private final int purchaseState;
    private final String purchaseToken;

    public GooglePurchase(String orderId, String productId, int purchaseState, String purchaseToken) {
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
