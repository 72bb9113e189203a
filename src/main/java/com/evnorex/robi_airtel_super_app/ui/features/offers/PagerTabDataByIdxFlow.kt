package com.evnorex.robi_airtel_super_app.ui.features.offers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each value of [source] to a [TabAndSubTab] through [PagerTabDataCollector],
 * using [tabIndex].
 */
 class PagerTabDataByIdxFlow(
    private val source: Flow<List<TabAndSubTab>>,
    private val tabIndex: Int
) : Flow<TabAndSubTab> {

    /**
     * Cold flow: every collect starts a fresh collection of source, wrapping the downstream
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<TabAndSubTab>) {
        source.collect(PagerTabDataCollector(collector, tabIndex))
    }
}
