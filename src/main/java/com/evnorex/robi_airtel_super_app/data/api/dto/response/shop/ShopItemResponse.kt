package com.evnorex.robi_airtel_super_app.data.api.dto.response.shop

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.justforyou.ContentType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class ShopItemResponse(
    @SerializedName("tag") val tag: String? = null,
    @SerializedName("images") val images: Images? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("link") val link: Link? = null,
    @SerializedName("type") val type: ContentType? = null,
) : Parcelable
