/*
 * Wraps a preferences flow as a flow of Any. Collecting it collects the source and passes each
 * snapshot to a collector that reads the given set key.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class PreferenceStorageAllAlertsDismissedForTodayInlinedMap1(
    private val it: Flow<Preferences>,
    private val key: Preferences.Key<Set<String>>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Nothing is read until collection starts, and each collection of this flow starts a new
        // collection of the source.
        it.collect(
            PreferenceStorageAllAlertsDismissedForTodayInlinedMap1Collector(collector, key),
        )
    }
}
