/*
 * Wraps a Boolean flow so that collectors see each value inverted, routing every emission through
 * a NegatedCollector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that negates boolean source values.
 */
class NegatedFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NegatedCollector(collector))
    }
}
