package com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class ProfilePicUpdateResponse(
    @SerializedName("profilePicture") val profilePicture: String? = null,
    @SerializedName("message") val message: String? = null,
) : Parcelable
