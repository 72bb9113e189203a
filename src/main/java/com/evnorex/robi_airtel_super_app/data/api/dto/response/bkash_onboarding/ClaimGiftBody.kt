package com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Claims the bKash registration gift for a number after eKYC. */
@Serializable
@Parcelize
data class ClaimGiftBody(
    @SerializedName("ekycId") val ekycId: String? = null,
    @SerializedName("msisdn") val msisdn: String? = null,
    @SerializedName("sessionKey") val sessionKey: String? = null,
) : Parcelable
