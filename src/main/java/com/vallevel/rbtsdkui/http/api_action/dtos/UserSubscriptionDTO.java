/*
 * Models the user's subscription as Gson reads it from the store's JSON: raw strings for id,
 * status, circle, service class and dates, plus the catalog pack, the billed period texts and a
 * third-party consent block. Three derived getters turn these fields into the enums of
 * APIRequestParameters. The status is first mapped to a user type, and that type is then folded
 * into a smaller set of screen actions; separately, whether the pack has a period decides the plan
 * type. None of the derived values is stored, so each call recomputes from the current fields and
 * a setter call changes later answers at once.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboResponseDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import java.io.Serializable;

/**
 * The user's subscription as the store reports it.
 */
public class UserSubscriptionDTO implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("status")
    private String status;
    @SerializedName("circle")
    private String circle;
    @SerializedName("class_of_service")
    private String class_of_service;
    /**
     * Start and end dates stay as the raw strings sent; nothing in this class parses or compares
     * them.
     */
    @SerializedName("start_date")
    private String start_date;
    @SerializedName("end_date")
    private String end_date;
    /**
     * The pack id and the full pack object are filled independently, and nothing here checks that
     * they agree.
     */
    @SerializedName("catalog_subscription_id")
    private String catalog_subscription_id;
    @SerializedName("catalog_subscription")
    private PricingSubscriptionDTO catalog_subscription;
    @SerializedName("billed_period")
    private BilledPeriod billed_period;
    /**
     * Reuses the consent type nested in the combo purchase answer, so both answers parse the same
     * JSON shape.
     */
    @SerializedName("thirdpartyconsent")
    private PurchaseComboResponseDTO.Thirdpartyconsent thirdpartyconsent;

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

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getClass_of_service() {
        return class_of_service;
    }

    public void setClass_of_service(String class_of_service) {
        this.class_of_service = class_of_service;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getCatalog_subscription_id() {
        return catalog_subscription_id;
    }

    public void setCatalog_subscription_id(String catalog_subscription_id) {
        this.catalog_subscription_id = catalog_subscription_id;
    }

    public PricingSubscriptionDTO getCatalog_subscription() {
        return catalog_subscription;
    }

    public void setCatalog_subscription(PricingSubscriptionDTO catalog_subscription) {
        this.catalog_subscription = catalog_subscription;
    }

    public BilledPeriod getBilled_period() {
        return billed_period;
    }

    public void setBilled_period(BilledPeriod billed_period) {
        this.billed_period = billed_period;
    }

    public PurchaseComboResponseDTO.Thirdpartyconsent getThirdpartyconsent() {
        return thirdpartyconsent;
    }

    public void setThirdpartyconsent(PurchaseComboResponseDTO.Thirdpartyconsent thirdpartyconsent) {
        this.thirdpartyconsent = thirdpartyconsent;
    }

    /** The status as a user type; null when the store sent an unknown one. */
    public APIRequestParameters.UserType getStatusUserType() {
        // Reads the status field on every call, so a later setStatus changes the result.
        return APIRequestParameters.UserType.fromValue(status);
    }
    /** Grouping of the status for the screens. */
    public APIRequestParameters.UserTypeAction getStatusUserTypeAction() {
        APIRequestParameters.UserType type = getStatusUserType();
        // An unrecognised status gives a null type, and it is grouped with the new, deactivated,
        // cancelled and expired types, so each of these shows the new-user screens; for example,
        // EXPIRED returns NEW_USER.
        if (type == null || type == APIRequestParameters.UserType.NEW_USER || type == APIRequestParameters.UserType.DEACTIVATED
                || type == APIRequestParameters.UserType.CANCELLED || type == APIRequestParameters.UserType.EXPIRED) {
            return APIRequestParameters.UserTypeAction.NEW_USER;
        }
        if (type == APIRequestParameters.UserType.ACTIVE) return APIRequestParameters.UserTypeAction.ACTIVE;
        if (type == APIRequestParameters.UserType.GRACE) return APIRequestParameters.UserTypeAction.GRACE;
        // Every type not matched above, including any enum constant added later, ends up as
        // PENDING.
        return APIRequestParameters.UserTypeAction.PENDING;
    }
    /** A pack with a period is a subscription; one without is a pay-per-message plan. */
    public APIRequestParameters.UserPlanType getUserPlanType() {
        // Both the pack and its period object must be present to count as a subscription, so a
        // missing catalog_subscription key also yields MESSAGE.
        return catalog_subscription != null && catalog_subscription.getPeriodObject() != null
                ? APIRequestParameters.UserPlanType.SUBSCRIPTION : APIRequestParameters.UserPlanType.MESSAGE;
    }
    /** Price of one song under a pack. */
    public static class Song_prices implements Serializable {
        /**
         * Uses the same price type as the pricing packs, so price display code can handle both.
         */
        @SerializedName("retail_price")
        private PricingSubscriptionDTO.PriceDTO retail_price;

        public PricingSubscriptionDTO.PriceDTO getRetail_price() {
            return retail_price;
        }

        public void setRetail_price(PricingSubscriptionDTO.PriceDTO retail_price) {
            this.retail_price = retail_price;
        }

    }

    /** Validity texts of the billed period. */
    public static class BilledPeriod implements Serializable {
        /**
         * Validity texts arrive ready to show and are not built from the start or end dates.
         */
        @SerializedName("display_validity_primary")
        private String displayValidityPrimary;
        @SerializedName("display_validity_secondary")
        private String displayValiditySecondary;

        public String getDisplayValidityPrimary() {
            return displayValidityPrimary;
        }

        public void setDisplayValidityPrimary(String displayValidityPrimary) {
            this.displayValidityPrimary = displayValidityPrimary;
        }

        public String getDisplayValiditySecondary() {
            return displayValiditySecondary;
        }

        public void setDisplayValiditySecondary(String displayValiditySecondary) {
            this.displayValiditySecondary = displayValiditySecondary;
        }

    }

}
