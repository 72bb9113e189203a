package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Writes the given Long next-send value under networkInfoNextSendKey; its unit is left to the
 * caller.
 */
internal class SetNetworkInfoNextSendEdit(
    private val storage: PreferenceStorage,
    private val nextSend: Long
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[storage.networkInfoNextSendKey] = nextSend
    }
}
