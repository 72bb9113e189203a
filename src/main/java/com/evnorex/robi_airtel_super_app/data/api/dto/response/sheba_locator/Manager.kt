package com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class Manager(
    @SerializedName("profilePicture") val profilePicture: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("role") val role: String? = null,
) : Parcelable
