package com.evnorex.robi_airtel_super_app.data.api.dto.request.sheba_locator

import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.model.LocatorSortType

/** Search of service points: text, filter, sort order and the user's location. */
data class ShebaLocatorSearchRequest(
    @SerializedName("search") val search: String? = null,
    @SerializedName("filter") val filter: String? = null,
    @SerializedName("sort") val sort: LocatorSortType? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lng") val lng: Double? = null,
)
