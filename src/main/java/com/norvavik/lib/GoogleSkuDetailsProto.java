/*
 * Holds one Google Play product listing as plain public fields so that it can be serialized and
 * passed on. The SkuDetails constructor copies each value from the billing library's getters in
 * one step, while the no-argument constructor and the setters let the fields be filled one by one.
 * The getters and setters only read and write fields; none of them validate or convert.
 */
package com.norvavik.lib;

import com.android.billingclient.api.SkuDetails;

public class GoogleSkuDetailsProto {

    /**
     * SKU 的介绍性价格周期数。
     */
    public int introductoryPriceCycles;

    /**
     * 介绍性价格（以微单位表示）。
     */
    public long introductoryPriceAmountMicros;

    /**
     * Original price in micro-units, copied from getOriginalPriceAmountMicros. One currency unit
     * is 1,000,000 micros, so 1990000 means 1.99 in price_currency_code.
     */
    public long original_price_micros;

    /**
     * SKU 的价格（以微单位表示）。
     */
    public long price_amount_micros;

    //SKU 的描述。
    public String description;

    //SKU 的免费试用周期。
    public String freeTrialPeriod;

    // SKU 图标的网址。
    public String iconUrl;

    // SKU 的介绍性价格。
    public String introductoryPrice;

    //SKU 的介绍性价格支付周期。
    public String introductoryPricePeriod;

    //SKU 的原始价格。
    public String original_price;

    //SKU 的价格。
    public String price;

    //SKU 价格的货币代码。
    public String price_currency_code;

    //SKU 的唯一 ID。
    public String productId;

    //SKU 的订阅周期。
    public String subscriptionPeriod;

    //SKU 的商品名称。
    public String title;

    //SKU 的类型。
    public String type;

    /**
     * Leaves every field at its Java default: zero for the int and long fields and null for the
     * String fields.
     */
    public GoogleSkuDetailsProto() {

    }

    /**
     * Copies every field from details at construction time. Later changes to details are not
     * reflected here. A null details throws NullPointerException before any field is set.
     */
    public GoogleSkuDetailsProto(SkuDetails details){
        // The four numeric fields come first. The micros values relate to the formatted strings
        // as, for example, price_amount_micros 990000 alongside a price string for 0.99 in the
        // same currency.
        this.introductoryPriceCycles = details.getIntroductoryPriceCycles();
        this.introductoryPriceAmountMicros = details.getIntroductoryPriceAmountMicros();
        this.original_price_micros = details.getOriginalPriceAmountMicros();
        this.price_amount_micros = details.getPriceAmountMicros();

        this.description = details.getDescription();
        this.freeTrialPeriod = details.getFreeTrialPeriod();
        this.iconUrl = details.getIconUrl();
        this.introductoryPrice = details.getIntroductoryPrice();
        this.introductoryPricePeriod = details.getIntroductoryPricePeriod();

        this.original_price = details.getOriginalPrice();
        this.price = details.getPrice();
        this.price_currency_code = details.getPriceCurrencyCode();
        // The SKU id is stored under the name productId, so getProductId returns what getSku
        // returned.
        this.productId = details.getSku();
        this.subscriptionPeriod = details.getSubscriptionPeriod();

        this.title = details.getTitle();
        this.type = details.getType();
    }

    public int getIntroductoryPriceCycles() {
        return introductoryPriceCycles;
    }

    public long getIntroductoryPriceAmountMicros() {
        return introductoryPriceAmountMicros;
    }

    public String getDescription() {
        return description;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIntroductoryPrice() {
        return introductoryPrice;
    }

    public String getIntroductoryPricePeriod() {
        return introductoryPricePeriod;
    }

    /**
     * Getter and setter names keep the underscores of the field names they read and write, so
     * original_price pairs with getOriginal_price and setOriginal_price.
     */
    public String getOriginal_price() {
        return original_price;
    }

    public long getOriginal_price_micros() {
        return original_price_micros;
    }

    public String getPrice() {
        return price;
    }

    public long getPrice_amount_micros() {
        return price_amount_micros;
    }

    public String getPrice_currency_code() {
        return price_currency_code;
    }

    public String getProductId() {
        return productId;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters assign without checks, so negative cycles or micros are stored as given.
     */
    public void setIntroductoryPriceCycles(int introductoryPriceCycles) {
        this.introductoryPriceCycles = introductoryPriceCycles;
    }

    public void setIntroductoryPriceAmountMicros(long introductoryPriceAmountMicros) {
        this.introductoryPriceAmountMicros = introductoryPriceAmountMicros;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFreeTrialPeriod(String freeTrialPeriod) {
        this.freeTrialPeriod = freeTrialPeriod;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIntroductoryPrice(String introductoryPrice) {
        this.introductoryPrice = introductoryPrice;
    }

    public void setIntroductoryPricePeriod(String introductoryPricePeriod) {
        this.introductoryPricePeriod = introductoryPricePeriod;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setOriginal_price_micros(long original_price_micros) {
        this.original_price_micros = original_price_micros;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_amount_micros(long price_amount_micros) {
        this.price_amount_micros = price_amount_micros;
    }

    public void setPrice_currency_code(String price_currency_code) {
        this.price_currency_code = price_currency_code;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSubscriptionPeriod(String subscriptionPeriod) {
        this.subscriptionPeriod = subscriptionPeriod;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
