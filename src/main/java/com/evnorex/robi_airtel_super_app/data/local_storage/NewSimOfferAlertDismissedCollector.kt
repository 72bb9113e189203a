/*
 * Turns each Preferences snapshot into a dismissed flag and passes it downstream, rebuilding the
 * key from storage on each emission.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class NewSimOfferAlertDismissedCollector(
    private val downstream: FlowCollector<Boolean>,
    private val storage: PreferenceStorage,
    private val keyPrefix: String,
    private val keySuffix: String,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val key = storage.newSimOfferAlertDismissKey(keyPrefix, keySuffix)
        // Absent key reads null, giving false.
        downstream.emit(value[key] == "true")
    }
}
