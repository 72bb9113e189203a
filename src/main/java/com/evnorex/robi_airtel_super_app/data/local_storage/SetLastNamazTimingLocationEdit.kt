/*
 * Saves the last namaz timing location, or clears it, when a preferences edit runs this function.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences

internal class SetLastNamazTimingLocationEdit(
    private val location: String?,
    private val storage: PreferenceStorage
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // A null or empty location removes the key instead of storing a blank value; otherwise it
        // is smart-cast to non-null.
        if (location.isNullOrEmpty()) {
            preferences.remove(storage.namazTimingLocationKey)
        } else {
            preferences[storage.namazTimingLocationKey] = location
        }
    }
}
