/*
 * Implements Flow of Breakdown without ever emitting; collect never calls the collector it
 * receives.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collecting this flow always fails
class BreakdownByIdFlow : Flow<Breakdown> {
    override suspend fun collect(collector: FlowCollector<Breakdown>) {
        // The exception reaches whoever collects, so terminal operators on this flow end with it.
        throw NullPointerException()
    }
}
