/*
 * Flow of invoice amounts that wraps each collector in InvoiceAmountCollector, so nothing is
 * computed until it is collected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InvoiceAmountFlow(
    private val upstream: Flow<List<Any?>>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(InvoiceAmountCollector(collector))
    }
}
