/*
 * Cold Flow over the Preferences stream that, on collection, uses SelectedCountriesCollector to
 * emit the selected-countries set stored for the given key, or null.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedCountriesFlow(
    private val upstream: Flow<Preferences>,
    private val storage: PreferenceStorage,
    private val key: String,
) : Flow<Set<String>?> {
    override suspend fun collect(collector: FlowCollector<Set<String>?>) {
        upstream.collect(SelectedCountriesCollector(collector, storage, key))
    }
}
