/*
 * Drives the plug-in's Google Play billing calls with no store connected and checks what each call
 * sends to Unity, read back through the fixture's sent and logged helpers. Every test calls
 * initBilling first. Purchases are built from the strings that json returns, so a token, product
 * or account id can be traced from the input to the A2UProto or GooglePurchaseProto the plug-in
 * sends back.
 */
package com.norvavik.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.yifants.sdk.purchase.GooglePurchase;

import org.json.JSONException;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BillingTest extends PluginFixture {

    /** A purchase as Google Play reports it; state 4 is pending, any other purchased. */
    private static String json(String productId, int state) {
        return "{\"orderId\":\"order-" + productId + "\",\"productId\":\"" + productId + "\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token-" + productId + "\",\"obfuscatedAccountId\":\"account-1\"}";
    }

    private void initBilling() {
        // Registers coins as the in-app product and vip as the subscription, which is why
        // queryInventorySubs answers with vip.
        plugin.initGoogleBillingUtil(false, true, Arrays.asList("coins"), Arrays.asList("vip"), false);
    }

    @Test
    public void storeWithNothingBoughtAnswersEachCall() throws Exception {
        initBilling();
        // Setup success is reported exactly once per init.
        assertEquals(1, sent("onSetupSuccess").size());
        plugin.queryInventorySubs();
        A2UProto inventory = sent("onQuerySuccess").get(0);
        assertEquals("subs", inventory.Param);
        // The inventory arrives as a JSON array of GoogleSkuDetailsProto in Json, with the product
        // type in Param.
        GoogleSkuDetailsProto[] details = new Gson().fromJson(inventory.Json, GoogleSkuDetailsProto[].class);
        assertEquals("vip", details[0].productId);

        plugin.purchaseInAppByObfuscated("account-1", "profile-1", "coins");
        // The requested product is recorded even though the purchase then fails with no store.
        assertEquals("coins", plugin.getCurrSkuId());
        assertEquals(BillingResponseCode.BILLING_UNAVAILABLE, sent("onPurchaseFailed").get(0).Code);

        plugin.queryPurchasesInApp();
        // With nothing owned, orders stays empty, yet the end-of-query message is still sent once.
        assertTrue(plugin.orders.isEmpty());
        assertEquals(1, sent("onQueryPurchasesAsyncCallbackOver").size());
        plugin.queryHistoryInApp();
        assertEquals("inapp", sent("onPurchaseHistoryResponse").get(0).Param);

        plugin.consumeAsync(json("coins", 0));
        A2UProto consume = sent("onConsumeFail").get(0);
        // The token in Param is the one parsed from the JSON passed to consumeAsync.
        assertEquals(BillingResponseCode.ITEM_NOT_OWNED, consume.Code);
        assertEquals("token-coins", consume.Param);
    }

    @Test
    public void hasBuyInAppFindsFirstPurchasedOfProduct() throws JSONException {
        initBilling();
        Purchase pending = new Purchase(json("coins", 4), "");
        Purchase bought = new Purchase(json("vip", 0), "");
        List<Purchase> purchases = Arrays.asList(pending, bought);
        // A null list and an empty list both give null.
        assertNull(plugin.hasBuyInApp((List<Purchase>) null));
        assertNull(plugin.hasBuyInApp(Collections.emptyList()));
        // The list overload skips the pending coins purchase (state 4) and returns the first
        // purchased one, whatever its product.
        assertSame(bought, plugin.hasBuyInApp(purchases));
        // The only coins purchase is pending, so the product overload finds nothing.
        assertNull(plugin.hasBuyInApp("coins", purchases));
        // This overload searches plugin.orders, which holds no vip purchase yet.
        assertNull(plugin.hasBuyInApp("vip"));
        plugin.orders = purchases;
        assertSame(bought, plugin.hasBuyInApp("vip"));
    }

    @Test
    public void billingListenerKeepsOrdersAndRelaysPurchases() throws JSONException {
        initBilling();
        plugin.googleBillingListener1.onPurchaseCompleted(BillingResponseCode.OK, new Purchase(json("coins", 0), ""));
        assertEquals(1, plugin.orders.size());
        GooglePurchaseProto completed = new Gson().fromJson(sent("onPurchaseCompleted").get(0).Json,
                GooglePurchaseProto.class);
        assertEquals("coins", completed.productId);
        assertEquals("account-1", completed.obfuscatedAccountId);

        List<Purchase> found = Arrays.asList(new Purchase(json("vip", 0), ""));
        plugin.googleBillingListener1.onQueryPurchasesAsyncCallback("subs", found);
        // The query callback replaces orders with the very list it was given, not a copy.
        assertSame(found, plugin.orders);
        assertEquals("vip", sent("onQueryPurchasesItemCallback").get(0).Param);

        plugin.googleBillingListener1.onQuerySubValidFinish(new GooglePurchase("order-vip", "vip", 1, "token-vip"));
        assertEquals("GooglePurchaseProto", sent("onQuerySubValidFinish").get(0).JsonType);
    }

    @Test
    public void verificationServerRefuses() throws JSONException {
        initBilling();
        // The first init with 1 returns true; a second with the same value returns false.
        assertTrue(plugin.initVerifyPurchaseUtil(1));
        assertFalse(plugin.initVerifyPurchaseUtil(1));
        plugin.verifyPurchase(1, json("coins", 0));
        A2UProto refused = sent("onVerifyError").get(0);
        // Verification answers SERVICE_UNAVAILABLE and echoes the purchase as GooglePurchaseProto
        // JSON.
        assertEquals(BillingResponseCode.SERVICE_UNAVAILABLE, refused.Code);
        assertEquals("coins", new Gson().fromJson(refused.Json, GooglePurchaseProto.class).productId);

        plugin.orders.add(new Purchase(json("vip", 0), ""));
        // The one vip order added above yields one more onVerifyError, bringing the count to 2.
        plugin.firstVerifyPurchase(2);
        assertEquals(2, sent("onVerifyError").size());

        plugin.isValidSubscription(json("vip", 0), "auth");
        A2UProto invalid = sent("onQuerySubValidFail").get(0);
        // Param again carries the token taken from the purchase JSON.
        assertEquals(BillingResponseCode.ITEM_NOT_OWNED, invalid.Code);
        assertEquals("token-vip", invalid.Param);
    }

    @Test
    public void jsonThatDoesNotParseIsLogged() {
        initBilling();
        plugin.initVerifyPurchaseUtil(1);
        plugin.verifyPurchase(1, "not json");
        plugin.consumeAsync("{");
        plugin.isValidSubscription("", "auth");
        // "not json", "{" and "" each leave one line under MyPlugin and send no failure message to
        // Unity.
        assertEquals(3, logged("MyPlugin").size());
        assertTrue(sent("onVerifyError").isEmpty());
        assertTrue(sent("onConsumeFail").isEmpty());
        assertTrue(sent("onQuerySubValidFail").isEmpty());
    }
}
