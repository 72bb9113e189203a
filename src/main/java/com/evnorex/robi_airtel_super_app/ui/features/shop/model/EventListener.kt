/*
 * Bundles the filter callbacks. Each one defaults to a no-op, so callers pass only the ones they
 * need.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionFilterResponse

data class EventListener(
    val onFilterCheckChanged: (SectionFilterResponse, Boolean) -> Unit = { _, _ -> Unit },
    val onSelectAll: () -> Unit = {},
    val onFilterConfirm: () -> Unit = {}
)
