package com.evnorex.robi_airtel_super_app.data.api.dto.response.buy_pack_for_others

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Validity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The gift card shown for a pack bought for someone else. */
@Serializable
@Parcelize
data class PackGiftBannerResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("packTitle") val packTitle: String? = null,
    @SerializedName("validityText") val validityText: String? = null,
    @SerializedName("packValidity") val packValidity: Validity? = null,
    @SerializedName("images") val images: Images? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("textColor") val textColor: String? = null,
) : Parcelable
