/*
 * Reads the dismissed auto-pay alert ids for the stored number and date from each preferences
 * snapshot and passes them downstream.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceStorageGetDismissedAutoPayAlertIdsInlinedMap1Collector(
    private val collector: FlowCollector<Set<String>>,
    private val storage: PreferenceStorage,
    private val msisdn: String,
    private val date: String,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The key is rebuilt from the same number and date for every snapshot.
        var set: Set<String>? =
            value[storage.autoPayAlertDismissedIdsKey(msisdn, date)]
        // A missing key yields an empty set, so downstream never receives null.
        collector.emit(set ?: emptySet())
    }
}
