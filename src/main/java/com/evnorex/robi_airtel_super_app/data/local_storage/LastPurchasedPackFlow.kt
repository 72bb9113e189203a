/*
 * A cold Flow of the raw last-purchased-pack string: each collect subscribes to the source
 * Preferences flow through LastPurchasedPackCollector, and LastPurchasedOfferMapFlow decodes its
 * output further.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastPurchasedPackFlow(private val source: Flow<Preferences>, private val storage: PreferenceStorage): Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(LastPurchasedPackCollector(collector, storage))
    }
}
