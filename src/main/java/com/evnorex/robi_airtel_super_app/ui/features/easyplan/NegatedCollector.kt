/*
 * Forwards the inverse of every Boolean it receives to the wrapped downstream collector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that negates boolean values.
 */
class NegatedCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(!value)
    }
}
