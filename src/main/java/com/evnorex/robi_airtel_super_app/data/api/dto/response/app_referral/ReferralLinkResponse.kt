package com.evnorex.robi_airtel_super_app.data.api.dto.response.app_referral

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class ReferralLinkResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("referralLink") val referralLink: String? = null,
) : Parcelable
