package com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Starts bKash eKYC for a session. */
@Serializable
@Parcelize
data class EkycInitRequest(
    @SerializedName("sessionKey") val sessionKey: String? = null,
    @SerializedName("metaInfo") val metaInfo: String? = null,
) : Parcelable
