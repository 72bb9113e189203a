package com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class LoyaltyAndCoinResponse(
    @SerializedName("point") val point: Int? = null,
    @SerializedName("points") val points: Int? = null,
) : Parcelable
