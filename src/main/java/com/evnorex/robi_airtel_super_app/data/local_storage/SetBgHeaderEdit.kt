/*
 * Encodes the BackgroundHeader to JSON with toJsonString and stores it under
 * themeBackgroundHeaderKey when a preferences edit runs this function, replacing any header stored
 * before.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences

import com.evnorex.robi_airtel_super_app.data.model.BackgroundHeader
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString

internal class SetBgHeaderEdit(
    private val storage: PreferenceStorage,
    private val header: BackgroundHeader
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[storage.themeBackgroundHeaderKey] = header.toJsonString()
    }
}
