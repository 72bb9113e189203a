package com.evnorex.robi_airtel_super_app.data.api.dto.response.shop

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionFilterResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.google.gson.annotations.SerializedName

/** The shop's brand sections and category filters (fields as ShopBrandViewModel reads them). */
data class ShopBrandResponse(
    @SerializedName("items") val items: List<SectionResponse<ShopItemResponse, ShopBrandTypeResponse>?>? = null,
    @SerializedName("filters") val filters: List<SectionFilterResponse>? = null,
)
