package com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.tnc_response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The balance-transfer terms: a title and the terms, one entry a row. */
@Serializable
@Parcelize
data class BalanceTransferTnCResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: List<String?>? = null,
) : Parcelable
