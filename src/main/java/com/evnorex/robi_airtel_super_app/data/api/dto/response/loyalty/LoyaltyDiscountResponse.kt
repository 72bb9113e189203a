package com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Elite partner discounts (fields as EliteViewModel reads them). */
@Serializable
@Parcelize
data class LoyaltyDiscountResponse(
    @SerializedName("items") val items: List<LoyaltyDiscountItemResponse?>? = null,
) : Parcelable
