/*
 * Picks the currencies offered from the roaming quota. It offers BDT and USD while the remaining
 * BDT quota is positive, and only USD once it is zero or below.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.quota.RoamingQuotaResponse
import com.evnorex.robi_airtel_super_app.ui.features.offers.Currency

class RoamingQuotaCurrenciesCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<List<Currency>>
) : kotlinx.coroutines.flow.FlowCollector<RoamingQuotaResponse?> {
    override suspend fun emit(value: RoamingQuotaResponse?) {
        // A missing response, quota or amount becomes Double.MAX_VALUE, so a null response yields
        // [BDT, USD]. An amount of 0.0 yields [USD].
        val value = value?.remainingQuotaInBdt?.amount?.value ?: Double.Companion.MAX_VALUE
        downstream.emit(
            if (value > 0) listOf(
                Currency.BDT,
                Currency.USD
            ) else listOf(Currency.USD)
        )
    }
}
