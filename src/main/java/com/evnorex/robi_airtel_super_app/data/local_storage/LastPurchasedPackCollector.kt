/*
 * Emits the String stored under lastPurchasedPackKey for each Preferences snapshot, or null when
 * it is unset; LastPurchasedPackFlow wraps the caller's collector in it.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LastPurchasedPackCollector(private val downstream: FlowCollector<String?>,private val storage: PreferenceStorage): FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[storage.lastPurchasedPackKey])
    }
}
