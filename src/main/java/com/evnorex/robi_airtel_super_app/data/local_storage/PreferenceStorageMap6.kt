/*
 * Exposes an untyped upstream flow as a flow of non-null UserType. Each collect subscribes
 * upstream through a new PreferenceStorageMap6Collector that wraps the caller's collector.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import com.evnorex.robi_airtel_super_app.data.model.UserType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMap6(val upstream: Flow<Any?>) : Flow<UserType> {
    override suspend fun collect(collector: FlowCollector<UserType>) {
        upstream.collect(PreferenceStorageMap6Collector(collector))
    }
}
