/*
 * Holds the reply to a combo purchase and also to a play rule POST, since both service methods
 * declare this type as their result. Gson fills the three top-level objects from the subscription,
 * thirdpartyconsent and playrule keys. A key absent from the reply leaves its field null, so
 * readers must check each part before use. The nested Subscription and Thirdpartyconsent classes
 * are plain string holders.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.google.gson.annotations.SerializedName;
import com.vallevel.rbtsdkui.http.api_action.dtos.PlayRuleDTO;
import java.io.Serializable;

/**
 * Result of a purchase: the subscription and, when consent is needed, the consent page.
 */
public class PurchaseComboResponseDTO implements Serializable {

    @SerializedName("subscription")
    private Subscription subscription;
    /**
     * Stays null when the reply has no thirdpartyconsent key; a non-null value holds both URLs
     * below.
     */
    @SerializedName("thirdpartyconsent")
    private Thirdpartyconsent thirdpartyconsent;
    /**
     * Uses the shared PlayRuleDTO rather than the ComboApiPlayRuleDto that requests send.
     */
    @SerializedName("playrule")
    private PlayRuleDTO playrule;

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public Thirdpartyconsent getThirdpartyconsent() {
        return thirdpartyconsent;
    }

    public void setThirdpartyconsent(Thirdpartyconsent thirdpartyconsent) {
        this.thirdpartyconsent = thirdpartyconsent;
    }

    public PlayRuleDTO getPlayrule() {
        return playrule;
    }

    public void setPlayrule(PlayRuleDTO playrule) {
        this.playrule = playrule;
    }

    /** Subscription state after the purchase. */
    public static class Subscription implements Serializable {
        @SerializedName("id")
        private String id;
        /**
         * Status arrives as plain text and is not mapped to an enum here. UserType.fromValue can
         * match it, ignoring case, against either the wire text or the constant name, and returns
         * null when nothing matches.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("class_of_service")
        private String class_of_service;
        @SerializedName("catalog_subscription_id")
        private String catalog_subscription_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getClass_of_service() {
            return class_of_service;
        }

        public void setClass_of_service(String class_of_service) {
            this.class_of_service = class_of_service;
        }

        public String getCatalog_subscription_id() {
            return catalog_subscription_id;
        }

        public void setCatalog_subscription_id(String catalog_subscription_id) {
            this.catalog_subscription_id = catalog_subscription_id;
        }

    }

    /** Consent gateway page to open before the charge. */
    public static class Thirdpartyconsent implements Serializable {
        /**
         * Both URLs are kept as received; nothing here checks or builds them.
         */
        @SerializedName("third_party_url")
        private String third_party_url;
        @SerializedName("return_url")
        private String return_url;

        public String getThird_party_url() {
            return third_party_url;
        }

        public void setThird_party_url(String third_party_url) {
            this.third_party_url = third_party_url;
        }

        public String getReturn_url() {
            return return_url;
        }

        public void setReturn_url(String return_url) {
            this.return_url = return_url;
        }

    }

}
