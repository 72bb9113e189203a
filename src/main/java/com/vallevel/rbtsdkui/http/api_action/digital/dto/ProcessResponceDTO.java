/*
 * Gson fills the payment process answer: orderId, status and a nested payload holding the charged
 * amount, all as strings.
 */
package com.vallevel.rbtsdkui.http.api_action.digital.dto;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Digital payment process answer.
 */
public class ProcessResponceDTO implements Serializable {

    @SerializedName("orderId")
    private String orderId;
    /**
     * Status text as sent; nothing here maps it to constants.
     */
    @SerializedName("status")
    private String status;
    /**
     * Null when the answer has no payload, so check it before calling getAmount.
     */
    @SerializedName("payload")
    private Payload payload;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    /** Charged amount. */
    public static class Payload implements Serializable {
        /**
         * Kept as a string; callers must parse it if they need a number.
         */
        @SerializedName("amount")
        private String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

    }

}
