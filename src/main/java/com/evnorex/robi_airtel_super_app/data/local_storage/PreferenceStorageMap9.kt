/*
 * Reads a nullable Long preference from upstream Preferences snapshots. Each collect passes the
 * caller's collector and storage into a new PreferenceStorageMap9Collector.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMap9(
    val upstream: Flow<Any?>,
    val storage: PreferenceStorage
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect(
            PreferenceStorageMap9Collector(
                collector,
                storage
            )
        )
    }
}
