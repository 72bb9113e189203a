/*
 * Reads the string set of selected roaming countries for one key from each Preferences snapshot
 * and emits it, or null when absent.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class SelectedCountriesCollector(
    private val downstream: FlowCollector<Set<String>?>,
    private val storage: PreferenceStorage,
    private val key: String,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Key "x" becomes "selectedRoamingCountries_x".
        val pk = stringSetPreferencesKey("selectedRoamingCountries_" + key)
        downstream.emit(value[pk])
    }
}
