package com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** One section of the balance history (internet, SMS or voice): its header and its packs. */
@Serializable
@Parcelize
data class BalanceHistorySectionResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("totalBalance") val totalBalance: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("items") val items: List<BalanceHistoryPackResponse?>? = null,
) : Parcelable

/** A pack of a balance history section, fields as the section mappings and the pack toggles read them. */
@Serializable
@Parcelize
data class BalanceHistoryPackResponse(
    @SerializedName("offerId") val offerId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("balance") val balance: String? = null,
    @SerializedName("validityText") val validityText: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("isAutoRenewable") val isAutoRenewable: Boolean? = null,
    @SerializedName("showToggleSection") val showToggleSection: Boolean? = null,
    @SerializedName("isActive") val isActive: Boolean? = null,
    @SerializedName("purchaseSequence") val purchaseSequence: String? = null,
    @SerializedName("isLatched") val isLatched: Boolean? = null,
    @SerializedName("countries") val countries: List<String>? = null,
    @SerializedName("isCarryForwardable") val isCarryForwardable: Boolean? = null,
    @SerializedName("rawValidityTimestamp") val rawValidityTimestamp: Long? = null,
) : Parcelable
