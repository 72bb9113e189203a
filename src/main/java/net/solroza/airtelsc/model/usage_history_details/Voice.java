/*
 * Holds one entry of the "voice" list, with the same seven keys as Data, including discount. Gson
 * fills the fields by reflection from the @SerializedName keys, so setters are only used by code
 * that builds or edits an entry. Every value, including the charged amount and quantity, stays
 * text as received, and a key missing from the JSON leaves its field null.
 */
package net.solroza.airtelsc.model.usage_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Voice {
    public static final int $stable = 8;
    /**
     * Kept as text, so parsing, rounding and the handling of null or non-numeric input are left to
     * whoever reads it.
     */
    @SerializedName("amount_charged")
    @Expose
    private String amountCharged;
    @SerializedName("call_time")
    @Expose
    private String callTime;
    @SerializedName("call_time_formatted")
    @Expose
    private String call_time_formatted;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("event_type")
    @Expose
    private String eventType;
    @SerializedName("linked_msisdn")
    @Expose
    private String linkedMsisdn;
    @SerializedName("quantity")
    @Expose
    private String quantity;

    public final String getAmountCharged() {
        return this.amountCharged;
    }

    public final String getCallTime() {
        return this.callTime;
    }

    public final String getCall_time_formatted() {
        return this.call_time_formatted;
    }

    public final String getDiscount() {
        return this.discount;
    }

    public final String getEventType() {
        return this.eventType;
    }

    public final String getLinkedMsisdn() {
        return this.linkedMsisdn;
    }

    public final String getQuantity() {
        return this.quantity;
    }

    public final void setAmountCharged(String amountCharged) {
        this.amountCharged = amountCharged;
    }

    public final void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public final void setCall_time_formatted(String call_time_formatted) {
        this.call_time_formatted = call_time_formatted;
    }

    public final void setDiscount(String discount) {
        this.discount = discount;
    }

    public final void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public final void setLinkedMsisdn(String linkedMsisdn) {
        this.linkedMsisdn = linkedMsisdn;
    }

    public final void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
