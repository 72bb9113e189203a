/*
 * Cold Flow that wraps the upstream Preferences flow and, on collection, routes each snapshot
 * through ScheduledAzanFlowCollector to emit the decoded list of Azan entries.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import com.evnorex.robi_airtel_super_app.domain.alarm.Azan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScheduledAzanFlow(
    private val upstream: Flow<Preferences>,
    private val storage: PreferenceStorage,
) : Flow<List<Azan>> {
    override suspend fun collect(collector: FlowCollector<List<Azan>>) {
        upstream.collect(ScheduledAzanFlowCollector(collector, storage))
    }
}
