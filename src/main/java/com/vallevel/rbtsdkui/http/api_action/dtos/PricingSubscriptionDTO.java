/*
 * Models one subscription pack read from JSON: ids, names and descriptions, an auto-renew flag, a
 * retail price, a validity period, behaviour flags and per-song prices. Three nested classes hold
 * the price, the period and the flags, and Gson fills each from its own JSON object. Numeric parts
 * such as the amount and the period length stay strings, so any arithmetic needs parsing first.
 * The period is reachable through both getPeriodObject and getPeriod, which return the same field.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import java.io.Serializable;
import java.util.List;

/**
 * A subscription pack of the catalog with its price and period.
 */
public class PricingSubscriptionDTO implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("short_description")
    private String short_description;
    @SerializedName("catalog_subscription_id")
    private String catalog_subscription_id;
    /**
     * Read from key auto_renewal, which differs from the field name. Being primitive, it is false
     * when the key is absent, so a missing flag and an explicit false look the same.
     */
    @SerializedName("auto_renewal")
    private boolean autoRenewalPack;
    /**
     * Key retail_price maps to a nested PriceDTO object, and the field stays null when the pack
     * carries no price block.
     */
    @SerializedName("retail_price")
    private PriceDTO retail_priceObject;
    /**
     * Key period maps to periodObject, and the same field is returned by both getPeriodObject and
     * getPeriod.
     */
    @SerializedName("period")
    private PeriodDTO periodObject;
    /**
     * Key behavioral_attributes maps to the nested flags object, and the field is null when the
     * reply omits it.
     */
    @SerializedName("behavioral_attributes")
    private BehavioralAttributes behavioralAttributes;
    /**
     * The element type comes from UserSubscriptionDTO, and the getter returns this stored list
     * itself.
     */
    @SerializedName("song_prices")
    private List<UserSubscriptionDTO.Song_prices> song_prices;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShort_description() {
        return short_description;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public String getCatalog_subscription_id() {
        return catalog_subscription_id;
    }

    public void setCatalog_subscription_id(String catalog_subscription_id) {
        this.catalog_subscription_id = catalog_subscription_id;
    }

    public boolean isAutoRenewalPack() {
        return autoRenewalPack;
    }

    public void setAutoRenewalPack(boolean autoRenewalPack) {
        this.autoRenewalPack = autoRenewalPack;
    }

    public PriceDTO getRetail_priceObject() {
        return retail_priceObject;
    }

    public void setRetail_priceObject(PriceDTO retail_priceObject) {
        this.retail_priceObject = retail_priceObject;
    }

    public PeriodDTO getPeriodObject() {
        return periodObject;
    }

    public void setPeriodObject(PeriodDTO periodObject) {
        this.periodObject = periodObject;
    }

    public BehavioralAttributes getBehavioralAttributes() {
        return behavioralAttributes;
    }

    public void setBehavioralAttributes(BehavioralAttributes behavioralAttributes) {
        this.behavioralAttributes = behavioralAttributes;
    }

    public List<UserSubscriptionDTO.Song_prices> getSong_prices() {
        return song_prices;
    }

    public void setSong_prices(List<UserSubscriptionDTO.Song_prices> song_prices) {
        this.song_prices = song_prices;
    }

    /**
     * Second accessor for periodObject with the same result as getPeriodObject, so a change made
     * through setPeriodObject shows in both.
     */
    public PeriodDTO getPeriod() {
        return periodObject;
    }
    /** An amount in a currency. */
    public static class PriceDTO implements Serializable {
        @SerializedName("id")
        private String id;
        /**
         * The amount is text, so "99.00" must be parsed, for example with new BigDecimal, before
         * prices are compared or added.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("currency")
        private String currency;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

    }

    /** A validity period, e.g. 30 DAYS. */
    public static class PeriodDTO implements Serializable {
        /**
         * The length is text as well, so a value such as "7" must be parsed to the int 7 before it
         * is used with unit in date arithmetic.
         */
        @SerializedName("length")
        private String length;
        @SerializedName("unit")
        private String unit;

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

    }

    /** Flags of a pack. */
    public static class BehavioralAttributes implements Serializable {
        /**
         * Kept as a string rather than a boolean, so callers test its text, and it is null when
         * the key is absent.
         */
        @SerializedName("allow_digital_payment_mode")
        private String allowDigitalPaymentMode;

        public String getAllowDigitalPaymentMode() {
            return allowDigitalPaymentMode;
        }

        public void setAllowDigitalPaymentMode(String allowDigitalPaymentMode) {
            this.allowDigitalPaymentMode = allowDigitalPaymentMode;
        }

    }

}
