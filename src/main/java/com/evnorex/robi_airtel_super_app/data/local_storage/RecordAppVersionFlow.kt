/*
 * Builds a cold Flow that wraps sourceFlow with RecordAppVersionCollector. Each Preferences
 * emission becomes the last recorded app version, with one output per input.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecordAppVersionFlow(
    private val sourceFlow: Flow<Preferences>,
    private val storage: PreferenceStorage,
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        val innerCollector = RecordAppVersionCollector<Preferences>(collector, storage)
        sourceFlow.collect(innerCollector)
    }
}
