/*
 * Maps each preferences snapshot to the set stored under the key, or to the string "false" when
 * the key is absent.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceStorageAllAlertsDismissedForTodayInlinedMap1Collector(
    private val collector: FlowCollector<Any>,
    private val key: Preferences.Key<Set<String>>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        var set = value[key]
        // Downstream can therefore get either a set of strings or a string, which is why the
        // element type is Any.
        collector.emit(set ?: "false")
    }
}
