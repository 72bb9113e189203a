package com.evnorex.robi_airtel_super_app.data.api.dto.response.search

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them: a destination the search offers (title, keywords, link). */
@Serializable
@Parcelize
data class SearchNavigationItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("searchable") val searchable: String? = null,
    @SerializedName("link") val link: Link? = null,
) : Parcelable
