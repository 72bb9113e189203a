/*
 * Body of a digital payment process call, which Gson serializes from private fields under the keys
 * in each SerializedName. It combines transaction details, the lookup fields circleId, provider,
 * subscriptionType and isMigrated, an asset and a nested subscription. Callers fill it through the
 * setters; with Gson's default settings any field left null is left out of the JSON.
 */
package com.vallevel.rbtsdkui.http.api_action.digital.dto;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Digital payment process body.
 */
public class ProcessRequestDTO implements Serializable {

    /**
     * Every field is a String or an object reference, so each starts out null and is absent from
     * the JSON until it is set.
     */
    @SerializedName("transactionType")
    private String transactionType;
    @SerializedName("action")
    private String action;
    @SerializedName("description")
    private String description;
    @SerializedName("name")
    private String name;
    @SerializedName("platform")
    private String platform;
    @SerializedName("merchantId")
    private String merchantId;
    /**
     * Sent as given; nothing here generates or checks it.
     */
    @SerializedName("correlatorId")
    private String correlatorId;
    @SerializedName("circleId")
    private String circleId;
    @SerializedName("provider")
    private String provider;
    @SerializedName("subscriptionType")
    private String subscriptionType;
    /**
     * Kept as text, matching LookUpResponseDTO's type, so a lookup value can be passed across
     * unchanged.
     */
    @SerializedName("isMigrated")
    private String isMigrated;
    @SerializedName("profileName")
    private String profileName;
    /**
     * The amount travels as a string, so its format is whatever the caller puts in.
     */
    @SerializedName("balanceAmount")
    private String balanceAmount;
    /**
     * Serialized as a nested JSON object under asset; a null asset omits the key with default Gson
     * settings.
     */
    @SerializedName("asset")
    private AssetProcessDTO asset;
    /**
     * Nested object whose only key is catalogSubscriptionId; when null, the whole subscription
     * object is left out.
     */
    @SerializedName("subscription")
    private Subscription subscription;

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getCorrelatorId() {
        return correlatorId;
    }

    public void setCorrelatorId(String correlatorId) {
        this.correlatorId = correlatorId;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public String getIsMigrated() {
        return isMigrated;
    }

    public void setIsMigrated(String isMigrated) {
        this.isMigrated = isMigrated;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public AssetProcessDTO getAsset() {
        return asset;
    }

    public void setAsset(AssetProcessDTO asset) {
        this.asset = asset;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    /**
     * Stores the reference as given, so changes made to the Subscription after this call also show
     * in the body.
     */
    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

}
