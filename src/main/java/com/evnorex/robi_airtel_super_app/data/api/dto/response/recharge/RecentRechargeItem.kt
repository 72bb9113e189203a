package com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class RecentRechargeItem(
    @SerializedName("msisdn") val msisdn: String? = null,
    @SerializedName("amount") val amount: Int? = null,
    @SerializedName("name") val name: String? = null,
) : Parcelable
