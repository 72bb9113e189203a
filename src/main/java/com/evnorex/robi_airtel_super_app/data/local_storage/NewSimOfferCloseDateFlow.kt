/*
 * Builds a cold Flow of close dates by collecting sourceFlow through a
 * NewSimOfferCloseDateCollector. Each Preferences emission becomes one String? emission, and
 * nothing runs until collect is called.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewSimOfferCloseDateFlow(
    private val storage: PreferenceStorage,
    private val msisdn: String?,
    private val sourceFlow: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        val innerCollector = NewSimOfferCloseDateCollector<Preferences>(storage, msisdn, collector)
        sourceFlow.collect(innerCollector)
    }
}
