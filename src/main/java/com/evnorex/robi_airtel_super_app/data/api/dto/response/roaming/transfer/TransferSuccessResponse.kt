/*
 * Holds the reply to a roaming transfer as a message, description lines and two balances, for Gson
 * or kotlinx.serialization to fill.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.transfer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an absent JSON key leaves it null.
 */
@Serializable
data class TransferSuccessResponse(
    @SerializedName("description")
    val description: List<String>? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("roaming_balance")
    val roamingBalance: BalanceResponse? = null,

    @SerializedName("employee_balance")
    val employeeBalance: BalanceResponse? = null,
) {
    /**
     * Only this nested type is Parcelable, so a balance alone can travel in a Bundle.
     */
    @Serializable
    @Parcelize
    data class BalanceResponse(
        @SerializedName("amount")
        val amount: Float? = null,

        @SerializedName("unit")
        val unit: String? = null,

        @SerializedName("validity")
        val validity: String? = null,
    ) : Parcelable
}
