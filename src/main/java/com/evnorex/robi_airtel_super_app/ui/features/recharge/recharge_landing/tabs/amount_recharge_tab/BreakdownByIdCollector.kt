/*
 * Implements FlowCollector for Int-keyed maps of Breakdown, but emit never reads the map it is
 * given.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import kotlinx.coroutines.flow.FlowCollector

// Emitting any map into this collector always fails
class BreakdownByIdCollector<T> : FlowCollector<Map<Int, Breakdown>> {
    override suspend fun emit(value: Map<Int, Breakdown>) {
        // The exception leaves emit and ends the upstream collection at its first emitted map.
        throw NullPointerException()
    }
}
