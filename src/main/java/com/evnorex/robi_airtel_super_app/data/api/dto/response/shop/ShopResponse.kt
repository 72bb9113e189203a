package com.evnorex.robi_airtel_super_app.data.api.dto.response.shop

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionFilterResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.google.gson.annotations.SerializedName

/** The shop's sections and category filters (fields as ShopViewModel reads them). */
data class ShopResponse(
    @SerializedName("items") val items: List<SectionResponse<ShopItemResponse, ShopTypesResponse>?>? = null,
    @SerializedName("filters") val filters: List<SectionFilterResponse>? = null,
)
