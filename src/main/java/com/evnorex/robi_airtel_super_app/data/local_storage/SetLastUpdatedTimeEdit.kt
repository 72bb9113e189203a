package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Writes the given Long time under namazTimingLastUpdatedKey; its unit is left to the caller.
 */
internal class SetLastUpdatedTimeEdit(
    private val storage: PreferenceStorage,
    private val time: Long
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[storage.namazTimingLastUpdatedKey] = time
    }
}
