package com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A family member's number with name and picture. */
@Serializable
@Parcelize
data class Msisdn(
    @SerializedName("msisdn") val msisdn: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("deleteAfter") val deleteAfter: Long? = null,
) : Parcelable
