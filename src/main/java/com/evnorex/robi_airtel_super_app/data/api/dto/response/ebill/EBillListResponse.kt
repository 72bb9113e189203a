package com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The bills of the account. */
@Serializable
@Parcelize
data class EBillListResponse(
    @SerializedName("items") val items: List<Bill?>? = null,
) : Parcelable
