package com.evnorex.robi_airtel_super_app.data.api.dto.response.whatsnew

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The home screen's "what's new" banners (fields as WhatsNewViewModel reads them). */
@Serializable
@Parcelize
data class WhatsNewResponse(
    @SerializedName("items") val items: List<WhatsNewItem?>? = null,
) : Parcelable
