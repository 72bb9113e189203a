/*
 * Bundles the filter callbacks for the discover feature; each handler defaults to a no-op, so
 * callers pass only those they need.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionFilterResponse

data class EventListener(
    val onClickFilterIcon: () -> Unit = {},
    val onFilterCheckChanged: (SectionFilterResponse, Boolean) -> Unit = { _, _ -> },
    val onSelectAll: () -> Unit = {},
    val onFilterConfirm: () -> Unit = {}
)
