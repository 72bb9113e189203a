package com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.google.gson.annotations.SerializedName

/** Fields as the app reads them. */
data class DashboardResponse(
    @SerializedName("items") val items: List<SectionResponse<DashboardItemResponse, DashboardTypeResponse>?>? = null,
)
