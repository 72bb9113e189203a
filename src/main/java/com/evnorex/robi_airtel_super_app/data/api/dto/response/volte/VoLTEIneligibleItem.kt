package com.evnorex.robi_airtel_super_app.data.api.dto.response.volte

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class VoLTEIneligibleItem(
    @SerializedName("image") val image: Images? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("link") val link: Link? = null,
) : Parcelable
