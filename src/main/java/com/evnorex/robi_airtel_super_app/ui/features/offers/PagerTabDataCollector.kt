package com.evnorex.robi_airtel_super_app.ui.features.offers

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the pager page [tabIndex] of each flattened tab list (see [TabAndSubTabFlow]) on to
 * [downstream]; a list without that page emits nothing.
 */
class PagerTabDataCollector(
    val downstream: FlowCollector<TabAndSubTab>,
    val tabIndex: Int,
) : FlowCollector<List<TabAndSubTab>> {
    override suspend fun emit(value: List<TabAndSubTab>) {
        value.getOrNull(tabIndex)?.let { downstream.emit(it) }
    }
}
