/*
 * Turns each tab tree into its count of pages, where a tab with sub tabs adds one per sub tab and
 * any other tab, null ones included, adds one. For tabs with 3, 0 and 2 sub tabs the count is 3 +
 * 1 + 2 = 6, and a null tree emits 0.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabbedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubTabCountFlow(val upstream: Flow<TabbedData<*>?>): Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(Collector(collector))
    }

    class Collector(val downstream: FlowCollector<Int>): FlowCollector<TabbedData<*>?> {
        override suspend fun emit(value: TabbedData<*>?) {
            var count = 0
            value?.list?.forEach {
                val subTab = it?.subTab
                val filledCount = if (!subTab.isNullOrEmpty())
                    subTab.list?.size ?: 0
                else
                    1
                count += filledCount
            }
            downstream.emit(count)
        }

    }
}
