/*
 * Emits the Long stored under storage.longPreferenceKey in each Preferences snapshot, or null if
 * the key is unset. A value that is not Preferences makes the cast throw ClassCastException.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMap9Collector(
    val downstream: FlowCollector<Long?>,
    val storage: PreferenceStorage
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val transformedValue = (value as Preferences)[storage.longPreferenceKey]


        return downstream.emit(transformedValue)
    }
}
