/*
 * Passes each balance response's totalBill on to the downstream collector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import kotlinx.coroutines.flow.FlowCollector

class AccountDetailsViewModelMap3Collector(
    private val downstream: FlowCollector<Float?>,
) : FlowCollector<BalanceResponse?> {
    /**
     * Emission order and count match upstream, and a null input gives a null output.
     */
    override suspend fun emit(value: BalanceResponse?) = downstream.emit(value?.totalBill)
}
