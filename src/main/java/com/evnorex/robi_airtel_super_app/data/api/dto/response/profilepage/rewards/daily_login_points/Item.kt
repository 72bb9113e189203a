package com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.rewards.daily_login_points

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class Item(
    @SerializedName("isCurrentDate") val isCurrentDate: Boolean? = null,
    @SerializedName("isClaimed") val isClaimed: Boolean? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("coin") val coin: Int? = null,
) : Parcelable
