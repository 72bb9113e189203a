/*
 * Reads a nullable String preference from upstream Preferences snapshots. Each collect passes the
 * caller's collector and the shared storage, which supplies the key, into a new
 * PreferenceStorageMap7Collector.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMap7(val upstream: Flow<Any?>, val storage: PreferenceStorage) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(PreferenceStorageMap7Collector(collector, storage))
    }
}
