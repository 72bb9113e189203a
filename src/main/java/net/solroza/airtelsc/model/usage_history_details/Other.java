/*
 * Holds one entry of the "others" list, with the same keys as Data and Voice except discount. Gson
 * ignores unknown keys by default, so a discount sent in this list is dropped without an error.
 * All values stay text as received, and a missing key leaves its field null.
 */
package net.solroza.airtelsc.model.usage_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Other {
    public static final int $stable = 8;
    /**
     * Kept as the raw string, so a caller that sums or compares amounts has to parse it and decide
     * what to do with null or non-numeric text.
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
