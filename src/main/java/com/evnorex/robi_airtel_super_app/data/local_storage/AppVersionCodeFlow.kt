/*
 * A cold Flow of Int? that collects the source Preferences flow anew on each collect and passes
 * every snapshot through AppVersionCodeCollector to the caller.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppVersionCodeFlow (private val source: Flow<Preferences>, private val storage: PreferenceStorage): Flow<Int?>{

    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect(AppVersionCodeCollector(collector, storage))
    }
}
