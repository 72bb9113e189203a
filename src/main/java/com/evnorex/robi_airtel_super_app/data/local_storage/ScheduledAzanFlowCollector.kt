/*
 * Decodes the JSON string under storage.scheduledAzanKey in each Preferences snapshot into a
 * List<Azan> for downstream.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import com.evnorex.robi_airtel_super_app.domain.alarm.Azan
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

class ScheduledAzanFlowCollector(
    private val downstream: FlowCollector<List<Azan>>,
    private val storage: PreferenceStorage,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val raw = value[storage.scheduledAzanKey]
        // A missing or empty value yields an empty list, and malformed JSON throws from
        // decodeFromString.
        val list = if (raw.isNullOrEmpty()) emptyList() else Json.decodeFromString<List<Azan>>(raw)
        downstream.emit(list)
    }
}
