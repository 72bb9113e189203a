/*
 * Exposes an untyped upstream flow as a flow of nullable Boolean. Each collect wraps the caller's
 * collector in a new PreferenceStorageMap5Collector.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMap5(val upstream: Flow<Any?>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(PreferenceStorageMap5Collector(collector))
    }
}
