package com.norvavik.lib;

/**
 * Plain holder for the values of one purchase that Unity receives. The obfuscated ids stay null
 * until set.
 */
public class GooglePurchaseProto {
    public String orderId;
    public String productId;
    public int purchaseState;
    public String purchaseToken;
    public String obfuscatedAccountId;
    public String obfuscatedProfileId;

    public GooglePurchaseProto(String orderId, String productId, int purchaseState, String purchaseToken) {
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }

    public void setObfuscatedAccountId(String obfuscatedAccountId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public void setObfuscatedProfileId(String obfuscatedProfileId) {
        this.obfuscatedProfileId = obfuscatedProfileId;
    }
}
