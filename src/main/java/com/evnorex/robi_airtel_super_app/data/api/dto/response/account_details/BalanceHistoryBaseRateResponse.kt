/*
 * Holds one base-rate row: a title and the sms, voice and data rates. All of them are display
 * strings rather than numbers.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class BalanceHistoryBaseRateResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("sms") val sms: String? = null,
    @SerializedName("voice") val voice: String? = null,
    @SerializedName("data") val data: String? = null,
) : Parcelable {
    /**
     * An empty nested class with no properties, so parcelling or serializing it carries no data.
     */
    @Serializable
    @Parcelize
    class toBaseRateUiData : Parcelable
}
