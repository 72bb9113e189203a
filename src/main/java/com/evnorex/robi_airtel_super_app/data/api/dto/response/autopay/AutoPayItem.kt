/*
 * Holds one auto-pay entry as parsed by Gson, with every field nullable so a missing JSON key
 * yields null; @Parcelize lets the entry travel through Android Bundles and Intents.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.Item

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AutoPayItem(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("rechargeMsisdn")
    val rechargeMsisdn: String?,
    @SerializedName("scheduleDisplayText")
    val scheduleDisplayText: String?,
    @SerializedName("rechargeAmount")
    val rechargeAmount: Int?,
    @SerializedName("settlement")
    val settlement: Settlement?,
    @SerializedName("paymentMethod")
    val paymentMethod: Item?,
    @SerializedName("autoPayState")
    val autoPayState: AutoPayState?
) : Parcelable {
    companion object {
        /**
         * An instance with every field null, for places that need an AutoPayItem but have no
         * parsed entry; data-class equality lets other items be compared against it.
         */
        val DEFAULT = AutoPayItem(
            id = null,
            rechargeMsisdn = null,
            scheduleDisplayText = null,
            rechargeAmount = null,
            settlement = null,
            paymentMethod = null,
            autoPayState = null
        )
    }
}
