package com.evnorex.robi_airtel_super_app.data.api.dto.response.discover

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class DiscoverItemResponse(
    @SerializedName("images") val images: Images? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("link") val link: Link? = null,
) : Parcelable
