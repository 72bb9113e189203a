/*
 * Maps each Preferences snapshot to the Int stored under the storage's lastAppVersionKey, emitting
 * null downstream when that key is absent.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AppVersionCodeCollector(private val downstream: FlowCollector<Int?>, private val storage: PreferenceStorage): FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[storage.lastAppVersionKey])
    }
}
