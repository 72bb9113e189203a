/*
 * Top-level body posted to ringback/subs/combo, grouping four nested objects under the asset,
 * playrule, purchase and subscription keys. It has no constructor or checks: each part is attached
 * by its setter, and any part left unset stays null.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Body of a combo purchase: asset, play rule, purchase and subscription.
 */
public class PurchaseComboRequestDTO implements Serializable {

    /**
     * Java serialization of the whole body also needs each nested type to be Serializable.
     */
    @SerializedName("asset")
    private ComboApiAssetDto asset;
    @SerializedName("playrule")
    private ComboApiPlayRuleDto playrule;
    @SerializedName("purchase")
    private ComboApiPurchaseDto purchase;
    /**
     * Reuses the same subscription type that createUserSubscription posts on its own.
     */
    @SerializedName("subscription")
    private ComboApiSubscriptionDto subscription;

    public ComboApiAssetDto getAsset() {
        return asset;
    }

    public void setAsset(ComboApiAssetDto asset) {
        this.asset = asset;
    }

    public ComboApiPlayRuleDto getPlayrule() {
        return playrule;
    }

    public void setPlayrule(ComboApiPlayRuleDto playrule) {
        this.playrule = playrule;
    }

    public ComboApiPurchaseDto getPurchase() {
        return purchase;
    }

    public void setPurchase(ComboApiPurchaseDto purchase) {
        this.purchase = purchase;
    }

    public ComboApiSubscriptionDto getSubscription() {
        return subscription;
    }

    public void setSubscription(ComboApiSubscriptionDto subscription) {
        this.subscription = subscription;
    }

}
