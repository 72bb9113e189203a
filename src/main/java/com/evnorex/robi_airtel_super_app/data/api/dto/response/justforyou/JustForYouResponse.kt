package com.evnorex.robi_airtel_super_app.data.api.dto.response.justforyou

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The home screen's "just for you" banners (fields as TrendingOfferViewModel reads them). */
@Serializable
@Parcelize
data class JustForYouResponse(
    @SerializedName("items") val items: List<JustForYouItem?>? = null,
) : Parcelable
