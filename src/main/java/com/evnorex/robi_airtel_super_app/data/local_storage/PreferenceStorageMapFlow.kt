/*
 * Turns an upstream Preferences flow into a Boolean? flow through PreferenceStorageMapCollector;
 * each call to collect starts its own collection of upstream, so two collectors mean two upstream
 * collections.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMapFlow(
    private val upstream: Flow<Preferences>,
    private val storage: PreferenceStorage,
) : Flow<Boolean?> {
    override suspend fun collect(downstream: FlowCollector<Boolean?>) {
        upstream.collect(PreferenceStorageMapCollector(downstream, storage))
    }
}
