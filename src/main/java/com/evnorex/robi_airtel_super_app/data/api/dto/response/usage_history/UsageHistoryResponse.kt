package com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes
import com.google.gson.annotations.SerializedName

/** Fields as the app reads them. */
data class UsageHistoryResponse(
    @SerializedName("recharge") val recharge: String? = null,
    @SerializedName("items") val items: List<Any?>? = null,
    @SerializedName("filters") val filters: List<NonSubTabTypes.Filter?>? = null,
    @SerializedName("summary") val summary: String? = null,
    @SerializedName("internet") val internet: String? = null,
    @SerializedName("sms") val sms: String? = null,
    @SerializedName("voice") val voice: String? = null,
) {
    class toInternetUiModel

    class toSmsUiModel

    class toVoiceUiModel
}
