/*
 * Reads storage.easyPlanConfigKey from each Preferences snapshot and emits the stored string, or
 * null when the key is unset. A value that is not Preferences throws ClassCastException.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMap7Collector(val downstream: FlowCollector<String?>, val storage: PreferenceStorage) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val transformedValue = (value as Preferences)[storage.easyPlanConfigKey]


        return downstream.emit(transformedValue)
    }
}
