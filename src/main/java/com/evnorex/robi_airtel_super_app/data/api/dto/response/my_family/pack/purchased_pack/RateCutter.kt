package com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The family rate cutter: data volume and days of validity left. */
@Serializable
@Parcelize
data class RateCutter(
    @SerializedName("volume") val volume: String? = null,
    @SerializedName("validity") val validity: Int? = null,
) : Parcelable
