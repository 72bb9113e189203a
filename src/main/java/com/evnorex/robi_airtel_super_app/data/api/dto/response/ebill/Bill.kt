package com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class Bill(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("details") val details: List<BillDetail?>? = null,
    @SerializedName("amountSymbolText") val amountSymbolText: String? = null,
    @SerializedName("amount") val amount: Float? = null,
) : Parcelable
