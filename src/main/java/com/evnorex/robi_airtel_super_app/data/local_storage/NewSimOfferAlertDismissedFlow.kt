/*
 * Cold Flow that, when collected, collects the upstream Preferences flow through a
 * NewSimOfferAlertDismissedCollector, so each upstream snapshot yields one Boolean for the
 * caller's collector.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewSimOfferAlertDismissedFlow(
    private val upstream: Flow<Preferences>,
    private val storage: PreferenceStorage,
    private val keyPrefix: String,
    private val keySuffix: String,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NewSimOfferAlertDismissedCollector(collector, storage, keyPrefix, keySuffix))
    }
}
