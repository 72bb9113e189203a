/*
 * Maps each Preferences snapshot to the value stored under dashboardAppGuideShowedKey, and emits
 * null when that key has never been written.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMapCollector(
    private val downstream: FlowCollector<Boolean?>,
    private val storage: PreferenceStorage,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[storage.dashboardAppGuideShowedKey])
    }
}
