/*
 * Turns a flow of internet usage responses into internet UI models by collecting it through an
 * InternetFlowCollector that wraps each downstream collector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history

import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.InternetUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsageHistoryInternetFlow(
    val data: Flow<UsageHistoryInternetResponse?>,
) : Flow<InternetUiModel> {
    override suspend fun collect(collector: FlowCollector<InternetUiModel>) {
        data.collect(InternetFlowCollector(collector))
    }
}
