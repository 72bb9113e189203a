/*
 * Adapts a flow of balance-history responses into a flow of voice section models. Each collect
 * runs the source through a new VoiceSectionCollector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.BalanceHistoryResponse
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.VoiceSectionUiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoiceSectionFlow(private val source: Flow<BalanceHistoryResponse?>) :
    Flow<VoiceSectionUiData?> {

    /**
     * Creates a new mapper for every collect, so concurrent collectors share nothing.
     */
    override suspend fun collect(collector: FlowCollector<VoiceSectionUiData?>) =
        source.collect(VoiceSectionCollector(collector))
}
