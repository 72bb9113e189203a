package com.evnorex.robi_airtel_super_app.data.api.dto.response.siminfo

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A SIM registered on the customer's NID: its operator (name, logo), number, category and pay type. */
@Serializable
@Parcelize
data class BiometricSim(
    @SerializedName("operator") val operator: String? = null,
    @SerializedName("logo") val logo: Images? = null,
    @SerializedName("msisdn") val msisdn: String? = null,
    @SerializedName("identifier") val identifier: String? = null,
    @SerializedName("payType") val payType: String? = null,
) : Parcelable
