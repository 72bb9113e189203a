/*
 * Carries one priced offer that Gson reads from a pricing response. Every field is a String copied
 * from its JSON key with no parsing or checks, so a missing key leaves the field null.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A single-song price offer.
 */
public class PricingIndividualDTO implements Serializable {

    @SerializedName("id")
    private String ID;
    @SerializedName("type")
    private String type;
    @SerializedName("currency")
    private String currency;
    @SerializedName("catalog_subscription_id")
    private String catalogSubscriptionId;
    @SerializedName("short_description")
    private String shortDescription;
    @SerializedName("long_description")
    private String longDescription;
    /**
     * The amount stays text, with the currency held in its own field. Callers that need a number
     * must parse it themselves, and no format is enforced here.
     */
    @SerializedName("amount")
    private String amount;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCatalogSubscriptionId() {
        return catalogSubscriptionId;
    }

    public void setCatalogSubscriptionId(String catalogSubscriptionId) {
        this.catalogSubscriptionId = catalogSubscriptionId;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
