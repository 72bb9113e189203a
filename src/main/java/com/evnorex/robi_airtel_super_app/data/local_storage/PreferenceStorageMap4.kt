/*
 * Each collect subscribes to the upstream again and wraps the caller's collector in a new
 * PreferenceStorageMap4Collector, which receives the upstream values.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMap4(val upstream: PreferenceStorageFilter1) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PreferenceStorageMap4Collector(collector))
    }
}
