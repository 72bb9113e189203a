package com.evnorex.robi_airtel_super_app.data.api.dto.response.volte

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class VoLTEEligibilityResponse(
    @SerializedName("isDeviceEligible") val isDeviceEligible: Boolean? = null,
    @SerializedName("isSimEligible") val isSimEligible: Boolean? = null,
    @SerializedName("deviceIneligible") val deviceIneligible: VoLTEIneligible? = null,
    @SerializedName("simIneligible") val simIneligible: VoLTEIneligible? = null,
    @SerializedName("bothEligible") val bothEligible: VoLTEBothEligible? = null,
) : Parcelable

/** The SIM's VoLTE state once device and SIM are both eligible. */
@Serializable
@Parcelize
data class VoLTEBothEligible(
    @SerializedName("isActive") val isActive: Boolean? = null,
) : Parcelable
