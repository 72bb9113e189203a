/*
 * Passes on the value stored under lastAppVersionKey from each Preferences emission, or null when
 * that key is absent.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class RecordAppVersionCollector<T>(
    private val collector: FlowCollector<Int?>,
    private val storage: PreferenceStorage,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Preferences)[storage.lastAppVersionKey])
    }
}
