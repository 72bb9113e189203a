package com.evnorex.robi_airtel_super_app.data.api.dto.response.discover

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionFilterResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.google.gson.annotations.SerializedName

/** The discover feed's sections and category filters (fields as DiscoverViewModel reads them). */
data class DiscoverResponse(
    @SerializedName("items") val items: List<SectionResponse<DiscoverItemResponse, DiscoverTypeResponse>?>? = null,
    @SerializedName("filters") val filters: List<SectionFilterResponse>? = null,
)
