/*
 * Maps each Preferences snapshot to the stored new-SIM-offer close date for msisdn and passes it
 * on to the downstream collector.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class NewSimOfferCloseDateCollector<T>(
    private val storage: PreferenceStorage,
    private val msisdn: String?,
    private val collector: FlowCollector<String?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // Without an msisdn an empty date is emitted
        val date = if (msisdn == null) "" else preferences[storage.newSimOfferClosedKey(msisdn)]
        collector.emit(date)
    }
}
