/*
 * Adapts a StateFlow of quota responses into a flow of currency lists. Each collect call passes
 * every quota value through a new RoamingQuotaCurrenciesCollector and suspends until cancelled.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.quota.RoamingQuotaResponse
import com.evnorex.robi_airtel_super_app.ui.features.offers.Currency
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class RoamingQuotaCurrenciesFlow(private val source: StateFlow<RoamingQuotaResponse?>) :
    Flow<List<Currency>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<Currency>>) {
        source.collect(RoamingQuotaCurrenciesCollector(collector))
    }
}
