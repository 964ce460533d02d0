/*
 * Passes the result of yifants purchase verification to Unity. Both outcomes convert the
 * GooglePurchase into a GooglePurchaseProto with order id, product id, purchase state and token,
 * and send it as the payload. Only the error case adds a response code.
 */
package com.norvavik.lib.impl;

import com.norvavik.lib.A2UProto;
import com.norvavik.lib.GooglePurchaseProto;
import com.norvavik.lib.MyPluginClass;
import com.yifants.sdk.purchase.GooglePurchase;
import com.yifants.sdk.purchase.VerifyPurchaseUtil;

public class VerifyPurchaseListener1 implements VerifyPurchaseUtil.OnVerifyPurchaseListener {

    private MyPluginClass _pluginClass;

    public VerifyPurchaseListener1(MyPluginClass pluginClass){
        _pluginClass = pluginClass;
    }
    @Override
    public void onVerifyError(int responseCode, GooglePurchase googlePurchase) {
        String orderId = googlePurchase.getOrderId();
        String productId = googlePurchase.getProductId();
        int purchaseState = googlePurchase.getPurchaseState();
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onVerifyError");
        // The code tells Unity why verification failed, and the proto fields show which order it
        // concerns.
        sentProto.setCode(responseCode);
        GooglePurchaseProto proto = new GooglePurchaseProto(orderId,productId,purchaseState,googlePurchase.getPurchaseToken());
        sentProto.setJsonClass(proto);
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onVerifyError: (订单验证出错)OrderId=" + orderId
                + ",ProductId=" + productId
                + ",responseCode=" + responseCode);
    }

    @Override
    public void onVerifyFinish(GooglePurchase googlePurchase) {
        String orderId = googlePurchase.getOrderId();
        String productId = googlePurchase.getProductId();
        int purchaseState = googlePurchase.getPurchaseState();
        A2UProto sentProto = new A2UProto();
        sentProto.setOpMethod("onVerifyFinish");
        // No code is set on success, so Unity receives just the verified purchase.
        GooglePurchaseProto proto = new GooglePurchaseProto(orderId,productId,purchaseState,googlePurchase.getPurchaseToken());
        sentProto.setJsonClass(proto);
        _pluginClass.Send2Unity(sentProto);
        _pluginClass.LogDebug("onVerifyFinish: (订单验证完成)OrderId=" + orderId
                + ",ProductId=" + productId
                + ",PurchaseState=" + purchaseState
        );
    }
}
