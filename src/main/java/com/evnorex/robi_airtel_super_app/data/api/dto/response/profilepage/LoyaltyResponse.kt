package com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class LoyaltyResponse(
    @SerializedName("loyaltyCategoryBg") val loyaltyCategoryBg: String? = null,
    @SerializedName("loyaltyCategory") val loyaltyCategory: String? = null,
    @SerializedName("upgradeButton") val upgradeButton: Button? = null,
    @SerializedName("points") val points: Int? = null,
    @SerializedName("redeemButton") val redeemButton: Button? = null,
    @SerializedName("loyaltyLogo") val loyaltyLogo: String? = null,
) : Parcelable
