package com.evnorex.robi_airtel_super_app.data.api.dto.response.loan

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanValue
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class LoanDataItem(
    @SerializedName("amount") val amount: LoanValue? = null,
    @SerializedName("volume") val volume: String? = null,
    @SerializedName("validity") val validity: String? = null,
    @SerializedName("serviceFee") val serviceFee: LoanValue? = null,
    @SerializedName("bandName") val bandName: String? = null,
) : Parcelable
