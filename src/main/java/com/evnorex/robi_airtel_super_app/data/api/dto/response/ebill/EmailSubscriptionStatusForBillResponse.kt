package com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class EmailSubscriptionStatusForBillResponse(
    @SerializedName("email") val email: String? = null,
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("billCycle") val billCycle: String? = null,
) : Parcelable
