/*
 * Holds a pack's price, currency, billing-cycle label and auto-renew flag as Gson-mapped fields.
 * The four-argument constructor sets them all, and the setters can change them later. It is
 * Serializable, so it can travel in a Bundle or Intent.
 */
package com.vallevel.rbtsdkui.sdkexception;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Display texts of a pack: price, currency, billing cycle and whether it renews itself.
 */
public class SubscriptionDetail implements Serializable {

    /**
     * A string, so any formatting or symbols in the price are kept exactly as given.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("currency")
    private String currency;
    @SerializedName("billingCycleTitle")
    private String billingCycleTitle;
    @SerializedName("autoRenewal")
    private boolean autoRenewal;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBillingCycleTitle() {
        return billingCycleTitle;
    }

    public void setBillingCycleTitle(String billingCycleTitle) {
        this.billingCycleTitle = billingCycleTitle;
    }

    public boolean isAutoRenewal() {
        return autoRenewal;
    }

    public void setAutoRenewal(boolean autoRenewal) {
        this.autoRenewal = autoRenewal;
    }

    /**
     * The class has no no-argument constructor, so Gson creates instances without running this
     * one; missing keys then leave the strings null and autoRenewal false.
     */
    public SubscriptionDetail(String price, String currency, String billingCycleTitle, boolean autoRenewal) {
        this.price = price;
        this.currency = currency;
        this.billingCycleTitle = billingCycleTitle;
        this.autoRenewal = autoRenewal;
    }
}
