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
    @SerializedName("totalBalance") val totalBalance: String? = null,
    @SerializedName("validityText") val validityText: String? = null,
    @SerializedName("employeeBalance") val employeeBalance: BalanceHistoryBlockResponse? = null,
    @SerializedName("employeeMain") val employeeMain: BalanceHistoryBlockResponse? = null,
    @SerializedName("baseRate") val baseRate: BalanceHistoryBaseRateResponse? = null,
    @SerializedName("roamingBill") val roamingBill: BalanceHistoryRoamingBillResponse? = null,
    @SerializedName("used") val used: String? = null,
    @SerializedName("limit") val limit: String? = null,
    @SerializedName("progressBar") val progressBar: Float? = null,
    @SerializedName("outStandingBill") val outStandingBill: BalanceHistoryBlockResponse? = null,
    @SerializedName("roaming") val roaming: BalanceHistoryBlockResponse? = null,
) : Parcelable

/** A block of the main balance (employee balances, outstanding bill, roaming usage), fields as the mapping reads them. */
@Serializable
@Parcelize
data class BalanceHistoryBlockResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("balance") val balance: String? = null,
    @SerializedName("totalBalance") val totalBalance: String? = null,
    @SerializedName("validityText") val validityText: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("used") val used: String? = null,
    @SerializedName("limit") val limit: String? = null,
    @SerializedName("progressBar") val progressBar: Float? = null,
    @SerializedName("rechargeAmount") val rechargeAmount: Float? = null,
) : Parcelable
