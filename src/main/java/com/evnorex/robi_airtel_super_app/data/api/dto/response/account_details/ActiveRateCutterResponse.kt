package com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The rate cutter the account has on: its name, the balance it gives and how long it lasts (as the account details show them). */
@Serializable
@Parcelize
data class ActiveRateCutterResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("balance") val balance: String? = null,
    @SerializedName("validityText") val validityText: String? = null,
) : Parcelable
