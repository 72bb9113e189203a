/*
 * Turns an upstream Int? flow into an Int flow by passing values through
 * PreferenceStorageFilterCollector, so a null triggers storage.updateLastAppVersion rather than
 * being emitted.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageFilterFlow(
    private val upstream: Flow<Int?>,
    private val storage: PreferenceStorage,
) : Flow<Int> {
    override suspend fun collect(downstream: FlowCollector<Int>) {
        upstream.collect(PreferenceStorageFilterCollector(downstream, storage))
    }
}
