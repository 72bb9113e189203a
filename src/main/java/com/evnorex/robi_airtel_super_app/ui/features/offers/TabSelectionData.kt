/*
 * Snapshot of a tab choice. It holds the tab, an optional filter and sub-tab, price-sort
 * direction, and a sort count starting at 0.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem

data class TabSelectionData(
    val selectedTab: TabItem<*>?,
    val filter: NonSubTabTypes.Filter? = null,
    val subTab: TabItem<*>? = null,
    val sortByPriceAsc: Boolean? = null,
    val sortCount: Int = 0
)
