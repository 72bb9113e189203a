package com.evnorex.robi_airtel_super_app.ui.components.dashboard.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse

/**
 * UI model pairing a section response with its items.
 */
data class SectionUIModel<T>(
    val section: SectionResponse,
    val items: ArrayList<*>?,
)
