package com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class BalanceHistoryMainResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("totalBalance") val totalBalance: Float? = null,
    @SerializedName("validityText") val validityText: String? = null,
    @SerializedName("employeeBalance") val employeeBalance: Float? = null,
    @SerializedName("employeeMain") val employeeMain: String? = null,
    @SerializedName("baseRate") val baseRate: String? = null,
    @SerializedName("roamingBill") val roamingBill: String? = null,
    @SerializedName("used") val used: String? = null,
    @SerializedName("limit") val limit: Float? = null,
    @SerializedName("progressBar") val progressBar: String? = null,
    @SerializedName("outStandingBill") val outStandingBill: String? = null,
    @SerializedName("roaming") val roaming: String? = null,
) : Parcelable
