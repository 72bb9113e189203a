/*
 * Emits true only for a non-null version strictly below 10000067, so a null or an equal value
 * emits false.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import kotlinx.coroutines.flow.FlowCollector

class BelowVersionLimitCollector(private val downstream: FlowCollector<Boolean>): FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        downstream.emit(value != null && 10000067 > value )
    }


}
