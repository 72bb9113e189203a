/*
 * Turns a flow of arbitrary values into a flow of strings. Each collect subscribes to upstream
 * once and wraps the caller's collector in AccountDetailsViewModelMap1Collector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream value through a dedicated collector. */
class AccountDetailsViewModelMap1(
    private val upstream: Flow<Any?>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) = upstream.collect(AccountDetailsViewModelMap1Collector(collector))
}
