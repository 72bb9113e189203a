package com.evnorex.robi_airtel_super_app.data.api.dto.response.whatsnew

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class WhatsNewItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("link") val link: Link? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("images") val images: Images? = null,
) : Parcelable
