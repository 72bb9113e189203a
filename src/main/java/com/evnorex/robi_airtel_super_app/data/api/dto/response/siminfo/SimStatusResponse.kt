package com.evnorex.robi_airtel_super_app.data.api.dto.response.siminfo

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The details of one of the operator's SIMs: status, codes and since when it is active. */
@Serializable
@Parcelize
data class SimStatusResponse(
    @SerializedName("msisdn") val msisdn: String? = null,
    @SerializedName("payType") val payType: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("imsi") val imsi: String? = null,
    @SerializedName("pin1") val pin1: String? = null,
    @SerializedName("pin2") val pin2: String? = null,
    @SerializedName("puk1") val puk1: String? = null,
    @SerializedName("puk2") val puk2: String? = null,
    @SerializedName("activeSince") val activeSince: String? = null,
    @SerializedName("loyaltyCategory") val loyaltyCategory: String? = null,
    @SerializedName("logo") val logo: Images? = null,
) : Parcelable
