/*
 * Exposes an arbitrary source flow as a Boolean flow by collecting the source through a
 * SourceFlowCollector wrapped around the caller's collector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps source values to Boolean.
 */
class SourceFlow(
    private val source: Flow<Any>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SourceFlowCollector(collector))
    }
}
