/*
 * A cold Flow that reads lastAppVersionKey: each collect subscribes to the source again and passes
 * every snapshot's value, or null, through AppVersionCollector.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppVersionFlow(private val source: Flow<Preferences>, private val storage:PreferenceStorage): Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect(AppVersionCollector(collector, storage))
    }
}
