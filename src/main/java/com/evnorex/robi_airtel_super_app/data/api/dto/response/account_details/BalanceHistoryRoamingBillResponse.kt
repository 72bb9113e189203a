/*
 * Holds display strings and two flags. isTransferable and isShowRecharge are nullable Booleans, so
 * a missing key gives null rather than false, and readers must pick the default.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Roaming bill block of the main balance, fields as toRoamingBalanceUiData reads them. */
@Serializable
@Parcelize
data class BalanceHistoryRoamingBillResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("balance") val balance: String? = null,
    @SerializedName("validityText") val validityText: String? = null,
    @SerializedName("isTransferable") val isTransferable: Boolean? = null,
    @SerializedName("isShowRecharge") val isShowRecharge: Boolean? = null,
) : Parcelable {
    /**
     * An empty nested class with no properties, so parcelling or serializing it carries no data.
     */
    @Serializable
    @Parcelize
    class toRoamingBalanceUiData : Parcelable
}
