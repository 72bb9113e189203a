package com.evnorex.robi_airtel_super_app.data.api.dto.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer to an OTP request: the reference the verification sends back. */
@Parcelize
@Serializable
data class SendOtpResponse(
    @SerialName("reference_id") @SerializedName("reference_id") val referenceId: String? = null,
    @SerialName("msisdn") @SerializedName("msisdn") val msisdn: String? = null,
    // When the OTP stops being valid and when another may be sent (epoch milliseconds).
    @SerialName("expires_at") @SerializedName("expires_at") val expiresAt: Long? = null,
    @SerialName("resend_after") @SerializedName("resend_after") val resendAfter: Long? = null,
) : Parcelable
