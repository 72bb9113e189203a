package com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The new postal billing address. */
@Serializable
@Parcelize
data class BillingAddressUpdatePayload(
    @SerializedName("customerRefId") val customerRefId: String? = null,
    @SerializedName("divisionId") val divisionId: String? = null,
    @SerializedName("districtId") val districtId: String? = null,
    @SerializedName("thanaId") val thanaId: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("otp") val otp: String? = null,
) : Parcelable
