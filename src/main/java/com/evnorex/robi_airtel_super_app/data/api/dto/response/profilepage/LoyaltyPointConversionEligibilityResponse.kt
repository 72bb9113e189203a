package com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Whether the asked points can pay for an amount: the coins it takes and the money they make (read by GetPackInvoiceUseCase). */
@Serializable
@Parcelize
data class LoyaltyPointConversionEligibilityResponse(
    @SerializedName("isEligible") val isEligible: Boolean? = null,
    @SerializedName("coinDeducted") val coinDeducted: Int? = null,
    @SerializedName("convertedAmount") val convertedAmount: Int? = null,
) : Parcelable
