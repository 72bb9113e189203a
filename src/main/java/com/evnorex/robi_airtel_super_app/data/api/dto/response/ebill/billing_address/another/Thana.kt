package com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class Thana(
    @SerializedName("title") val title: String? = null,
    @SerializedName("key") val key: String? = null,
) : Parcelable
