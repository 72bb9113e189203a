package com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Response model for E-Bill detail API
 */
@Parcelize
@Serializable
data class EBillDetailResponse(
    @SerializedName("items") val items: Bill?
) : Parcelable
