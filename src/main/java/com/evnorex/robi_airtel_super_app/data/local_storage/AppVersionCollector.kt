/*
 * Forwards the Int held under lastAppVersionKey in each incoming Preferences snapshot to
 * downstream, or null when the key is unset.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AppVersionCollector(private val downstream: FlowCollector<Int?>,private val storage: PreferenceStorage): FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[storage.lastAppVersionKey])
    }
}
