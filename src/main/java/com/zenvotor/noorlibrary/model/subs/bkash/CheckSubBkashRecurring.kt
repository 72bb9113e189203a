/*
 * Maps a Gson reply about a recurring subscription: a "Message" string, a "Success" flag and an
 * optional nested Data record. That record carries the charge, dates, phone number, IDs and
 * status, all as strings except the service ID and the subscribe flag.
 */
package com.zenvotor.noorlibrary.model.subs.bkash

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson builds this through the no-arg constructor and a missing
 * "Message" or "Success" keeps its default.
 */
@Keep
data class CheckSubBkashRecurring(
    @SerializedName("Data")
    var `data`: Data? = null,
    @SerializedName("Message")
    var message: String = "",
    @SerializedName("Success")
    var success: Boolean = false
) {
    /**
     * Every parameter has a default here too, so a missing "isSubscribe" reads false while other
     * absent keys read null. Dates and amounts stay raw strings and are never parsed.
     */
    data class Data(
        @SerializedName("ChargeAmount")
        val chargeAmount: String? = null,
        @SerializedName("EndDate")
        val endDate: String? = null,
        @SerializedName("ExpiryDate")
        val expiryDate: String? = null,
        @SerializedName("isSubscribe")
        val isSubscribe: Boolean = false,
        @SerializedName("MSISDN")
        val mSISDN: String? = null,
        @SerializedName("PaymentID")
        val paymentID: String? = null,
        @SerializedName("Reference")
        val reference: String? = null,
        @SerializedName("ServiceID")
        val serviceID: Int? = null,
        @SerializedName("ServiceName")
        val serviceName: String? = null,
        @SerializedName("StartDate")
        val startDate: String? = null,
        @SerializedName("Status")
        val status: String? = null,
        @SerializedName("SubscriptionID")
        val subscriptionID: String? = null
    ) {
        /**
         * The property serviceID already compiles to a JVM getter named getServiceID, so this
         * same-named function needs another JVM name to avoid a signature clash; both return the
         * same value.
         */
        @JvmName("serviceIdValue")
        fun getServiceID(): Int? {
            return serviceID
        }

        /**
         * Same clash as above: the Boolean property isSubscribe gets the JVM getter isSubscribe(),
         * so this function is renamed.
         */
        @JvmName("isSubscribeValue")
        fun isSubscribe(): Boolean {
            return isSubscribe
        }
    }
}
