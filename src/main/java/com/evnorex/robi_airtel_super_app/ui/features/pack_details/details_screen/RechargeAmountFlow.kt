/*
 * Exposes the recharge amount as a flow of Int, wrapping each collector in RechargeAmountCollector
 * over the combined list source.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RechargeAmountFlow(private val combinedSource: Flow<List<*>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        combinedSource.collect(RechargeAmountCollector(collector))
    }
}
