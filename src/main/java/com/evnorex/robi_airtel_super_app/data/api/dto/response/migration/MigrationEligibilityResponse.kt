package com.evnorex.robi_airtel_super_app.data.api.dto.response.migration

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Whether the number may migrate now, with its current balance and the reason when it may not. */
@Serializable
@Parcelize
data class MigrationEligibilityResponse(
    @SerializedName("current_balance") val currentBalance: Float? = null,
    @SerializedName("eligible") val eligible: Boolean? = null,
    @SerializedName("message") val message: String? = null,
) : Parcelable
