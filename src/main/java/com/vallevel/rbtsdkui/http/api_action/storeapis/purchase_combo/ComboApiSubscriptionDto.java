/*
 * Models the subscription object that goes into a combo request and is also posted alone by
 * createUserSubscription. The two constructors set the subscription id and catalog id, optionally
 * with auto renewal, and billing and extra info are attached afterwards by setters. The nested
 * ExtraInfoDto gathers string fields that Gson writes inside extra_info, including order, OTP and
 * status details. Every field is mapped by its annotation, so the keys stay fixed if the Java
 * names change.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The subscription part of a purchase body.
 */
public class ComboApiSubscriptionDto implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("catalog_subscription_id")
    private String catalogSubscriptionId;
    /**
     * A primitive, so it can never be null: Gson always writes it, and an object built with the
     * two-argument constructor sends auto_renewal as false.
     */
    @SerializedName("auto_renewal")
    private boolean autoRenewal;
    @SerializedName("billing_info")
    private ComboApiBillingInfoDto comboApiBillingInfoDto;
    /**
     * Uses the nested ExtraInfoDto below, a different type from the one the purchase part uses for
     * its own extra_info key.
     */
    @SerializedName("extra_info")
    private ExtraInfoDto extraInfoDto;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatalogSubscriptionId() {
        return catalogSubscriptionId;
    }

    public void setCatalogSubscriptionId(String catalogSubscriptionId) {
        this.catalogSubscriptionId = catalogSubscriptionId;
    }

    public boolean isAutoRenewal() {
        return autoRenewal;
    }

    public void setAutoRenewal(boolean autoRenewal) {
        this.autoRenewal = autoRenewal;
    }

    public ComboApiBillingInfoDto getComboApiBillingInfoDto() {
        return comboApiBillingInfoDto;
    }

    public void setComboApiBillingInfoDto(ComboApiBillingInfoDto comboApiBillingInfoDto) {
        this.comboApiBillingInfoDto = comboApiBillingInfoDto;
    }

    public ExtraInfoDto getExtraInfoDto() {
        return extraInfoDto;
    }

    public void setExtraInfoDto(ExtraInfoDto extraInfoDto) {
        this.extraInfoDto = extraInfoDto;
    }

    /**
     * Leaves autoRenewal at its default of false, and billing and extra info null.
     */
    public ComboApiSubscriptionDto(String id, String catalogSubscriptionId) {
        this.id = id;
        this.catalogSubscriptionId = catalogSubscriptionId;
    }
    /**
     * Delegates to the two-argument constructor first, then overwrites the false default with the
     * given flag.
     */
    public ComboApiSubscriptionDto(String id, String catalogSubscriptionId, boolean autoRenewal) {
        this(id, catalogSubscriptionId);
        this.autoRenewal = autoRenewal;
    }
    /** Extra purchase information: store, mode, OTP and payment order. */
    public static class ExtraInfoDto implements Serializable {
        @SerializedName("storeid")
        private String storeid;
        @SerializedName("purchase_mode")
        private String purchase_mode;
        /**
         * This key is camelCase, unlike its snake_case neighbours, so the annotation must be kept
         * exactly as written.
         */
        @SerializedName("otpId")
        private String otpId;
        @SerializedName("order_id")
        private String order_id;
        @SerializedName("order_amt")
        private String order_amt;
        /**
         * Held as a string rather than a boolean, so the caller chooses the exact text that is
         * sent.
         */
        @SerializedName("isCocp")
        private String isCocp;
        @SerializedName("status")
        private String status;
        @SerializedName("class_of_service")
        private String class_of_service;
        /**
         * Repeats a key that the outer object also writes, so one request can carry the catalog id
         * in two places; each copy is set separately.
         */
        @SerializedName("catalog_subscription_id")
        private String catalog_subscription_id;

        public String getStoreid() {
            return storeid;
        }

        public void setStoreid(String storeid) {
            this.storeid = storeid;
        }

        public String getPurchase_mode() {
            return purchase_mode;
        }

        public void setPurchase_mode(String purchase_mode) {
            this.purchase_mode = purchase_mode;
        }

        public String getOtpId() {
            return otpId;
        }

        public void setOtpId(String otpId) {
            this.otpId = otpId;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_amt() {
            return order_amt;
        }

        public void setOrder_amt(String order_amt) {
            this.order_amt = order_amt;
        }

        public String getIsCocp() {
            return isCocp;
        }

        public void setIsCocp(String isCocp) {
            this.isCocp = isCocp;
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

}
