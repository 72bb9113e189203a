/*
 * Carries one set of billing details, sent under a billing_info key by both the purchase and the
 * subscription parts of a combo request. Gson takes each JSON name from the field's annotation, so
 * the Java names can change while the keys stay fixed.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Billing information of a purchase.
 */
public class ComboApiBillingInfoDto implements Serializable {

    @SerializedName("mode")
    private String mode;
    @SerializedName("amount")
    private String amount;
    @SerializedName("currency")
    private String currency;
    @SerializedName("transaction_id")
    private String transactionId;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Kept as text, so a value such as "10.50" goes out exactly as set, with no rounding or locale
     * formatting.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}
