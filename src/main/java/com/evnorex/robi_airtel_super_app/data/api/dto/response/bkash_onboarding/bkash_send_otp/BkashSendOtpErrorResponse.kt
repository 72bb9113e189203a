package com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.bkash_send_otp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class BkashSendOtpErrorResponse(
    @SerializedName("error") val error: String? = null,
) : Parcelable
