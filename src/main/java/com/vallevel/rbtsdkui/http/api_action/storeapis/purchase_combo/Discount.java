/*
 * Serializable discount model read by Gson. It holds an amount and a second amount taken from the
 * "amount_I18N" key, both kept as strings.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Discount implements Serializable {
    private static final long serialVersionUID = 1460212859439918988L;
    @SerializedName("amount")
    private String amount;
    @SerializedName("amount_I18N")
    private String amountSecondary;

    public Discount() {
    }

    public String getAmount() {
        return this.amount;
    }

    public String getAmountSecondary() {
        return this.amountSecondary;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountSecondary(String amountSecondary) {
        this.amountSecondary = amountSecondary;
    }

    /**
     * Gives callers read access to the fixed serialization version number.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Non-static inner model for a restriction's values and type; it has no accessors, so only
     * reflection such as Gson's can fill or read it.
     */
    public class Restrictions {
        @SerializedName("values")
        private String values;
        @SerializedName("type")
        private String type;
    }
}
