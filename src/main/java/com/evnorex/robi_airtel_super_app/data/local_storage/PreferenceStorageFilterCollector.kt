/*
 * Forwards each non-null Int downstream unchanged; for a null it emits nothing and calls
 * storage.updateLastAppVersion instead.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageFilterCollector(
    private val downstream: FlowCollector<Int>,
    private val storage: PreferenceStorage,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        if (value == null) {
            storage.updateLastAppVersion()
        } else {
            downstream.emit(value)
        }
    }
}
