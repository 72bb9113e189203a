package com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class BalanceHistoryResponse(
    @SerializedName("main") val main: BalanceHistoryMainResponse? = null,
    @SerializedName("data") val data: BalanceHistorySectionResponse? = null,
    @SerializedName("sms") val sms: BalanceHistorySectionResponse? = null,
    @SerializedName("voice") val voice: BalanceHistorySectionResponse? = null,
    @SerializedName("ppu") val ppu: BalanceHistoryPpuResponse? = null,
) : Parcelable

/** Pay-per-use block: the texts shown while it is on or off, and whether it is on. */
@Serializable
@Parcelize
data class BalanceHistoryPpuResponse(
    @SerializedName("enabledContent") val enabledContent: String? = null,
    @SerializedName("disabledContent") val disabledContent: String? = null,
    @SerializedName("enabled") val enabled: Boolean? = null,
) : Parcelable
