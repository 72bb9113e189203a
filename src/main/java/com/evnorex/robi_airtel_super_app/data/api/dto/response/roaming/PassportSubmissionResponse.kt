package com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
class PassportSubmissionResponse(
    @SerializedName("message") val message: String? = null,
) : Parcelable
