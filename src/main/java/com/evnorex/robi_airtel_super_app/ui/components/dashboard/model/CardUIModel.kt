package com.evnorex.robi_airtel_super_app.ui.components.dashboard.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardTypeResponse

/** One card of a dashboard section: the item with its section's display type. */
data class CardUIModel<T>(
    val item: T,
    val displayType: DashboardTypeResponse?,
)
