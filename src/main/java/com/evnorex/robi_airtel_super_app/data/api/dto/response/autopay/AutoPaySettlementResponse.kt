package com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class AutoPaySettlementResponse(
    @SerializedName("items") val items: List<Settlement?>? = null,
    @SerializedName("denoAmount") val denoAmount: List<Int?>? = null,
    @SerializedName("suggestionInfo") val suggestionInfo: String? = null,
) : Parcelable
