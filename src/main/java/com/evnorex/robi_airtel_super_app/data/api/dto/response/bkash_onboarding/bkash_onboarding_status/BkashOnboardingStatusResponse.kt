package com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.bkash_onboarding_status

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class BkashOnboardingStatusResponse(
    @SerializedName("publicKey") val publicKey: String? = null,
    @SerializedName("privacyPolicy") val privacyPolicy: String? = null,
) : Parcelable
