/*
 * Maps a Gson subscription-check reply with a nested Data record; unlike CheckSubBkashRecurring,
 * every field including both flags is nullable, so absent keys read null.
 */
package com.zenvotor.noorlibrary.model.subs.bkash

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckSubscriptionBkash(
    @SerializedName("Data")
    var data: Data? = null,
    @SerializedName("Message")
    var message: String? = null,
    @SerializedName("Success")
    var success: Boolean? = null
) {
    /**
     * All properties are private and no accessors are shown, so Kotlin callers cannot read them
     * directly, though Gson still fills them through reflection. Keys match case-sensitively,
     * which is why "isSubscribe" and "needSubscribe" start lowercase.
     */
    data class Data(
        @SerializedName("ChargeAmount")
        private val chargeAmount: String? = null,
        @SerializedName("EndDate")
        private val endDate: String? = null,
        @SerializedName("isSubscribe")
        private val isSubscribe: Boolean? = null,
        @SerializedName("MSISDN")
        private val mSISDN: String? = null,
        @SerializedName("needSubscribe")
        private val needSubscribe: Boolean? = null,
        @SerializedName("ServiceID")
        private val serviceID: Int? = null,
        @SerializedName("ServiceName")
        private val serviceName: String? = null,
        @SerializedName("StartDate")
        private val startDate: String? = null,
        @SerializedName("Status")
        private val status: String? = null
    )
}
