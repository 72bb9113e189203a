package com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Response model for bill download URL API
 */
@Parcelize
@Serializable
data class BillDownloadUrlResponse(
    @SerializedName("downloadLink") val downloadLink: String?
) : Parcelable
