/*
 * Serializes the Azan list to a JSON string with the default Json instance and stores it under
 * scheduledAzanKey, replacing any earlier list; Azan must be serializable for this to succeed.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences

import com.evnorex.robi_airtel_super_app.domain.alarm.Azan

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

suspend fun MutablePreferences.setScheduledAzanList(storage: PreferenceStorage, list: List<Azan>) {
    this[storage.scheduledAzanKey] = Json.encodeToString(list)
}
