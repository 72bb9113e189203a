/*
 * Turns a preferences flow into a flow of the dismissed auto-pay alert ids for one number and
 * date. Collecting it collects the source and hands each snapshot to a collector that looks up
 * that key.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class PreferenceStorageGetDismissedAutoPayAlertIdsInlinedMap1(
    private val it: Flow<Preferences>,
    private val storage: PreferenceStorage,
    private val msisdn: String,
    private val date: String,
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        // The number and date are fixed when this object is built, so a later change of day still
        // reads the old date's key.
        it.collect(
            PreferenceStorageGetDismissedAutoPayAlertIdsInlinedMap1Collector(
                collector = collector,
                storage = storage,
                msisdn = msisdn,
                date = date
            )
        )
    }
}
