/*
 * Adapts a flow of balance-history responses into a flow of SMS section models. Collecting it
 * collects the source through a new SmsSectionCollector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.BalanceHistoryResponse
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.SmsSectionUiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SmsSectionFlow(private val source: Flow<BalanceHistoryResponse?>) :
    Flow<SmsSectionUiData?> {

    /**
     * Each collect wraps the caller's collector anew, so separate collectors share nothing.
     */
    override suspend fun collect(collector: FlowCollector<SmsSectionUiData?>) =
        source.collect(SmsSectionCollector(collector))
}
