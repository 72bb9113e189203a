package com.evnorex.robi_airtel_super_app.data.api.dto.response.offers

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Bonus for buying the pack with a recharge: the message and the recharge button label. */
@Parcelize
@Serializable
data class RechargeBonus(
    @SerializedName("title") val title: String? = null,
    @SerializedName("buttonTitle") val buttonTitle: String? = null,
) : Parcelable
