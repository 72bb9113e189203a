package com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.complaints

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class ComplaintCreationLinkResponse(
    @SerializedName("link") val link: Link? = null,
    @SerializedName("title") val title: String? = null,
) : Parcelable
