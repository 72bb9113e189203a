package com.evnorex.robi_airtel_super_app.data.api.dto.response.search

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class SearchBulkResponse(
    @SerializedName("navigations") val navigations: List<SearchNavigationItem?>? = null,
    @SerializedName("maximumLimitNavigations") val maximumLimitNavigations: String? = null,
    @SerializedName("packages") val packages: List<Offer?>? = null,
    @SerializedName("searchable") val searchable: String? = null,
    @SerializedName("maximumLimitPackages") val maximumLimitPackages: String? = null,
    @SerializedName("suggetions") val suggetions: List<SearchSuggestions?>? = null,
) : Parcelable
