/*
 * Stores the given JSON text exactly as passed under easyPlanConfigKey, without parsing or
 * checking it here.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences

internal class SetEasyPlanConfigEdit(
    private val storage: PreferenceStorage,
    private val configJson: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[storage.easyPlanConfigKey] = configJson
    }
}
