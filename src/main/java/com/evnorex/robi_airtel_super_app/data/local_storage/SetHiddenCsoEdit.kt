/*
 * Stores the list of HiddenCso items as one JSON array string under hiddenCsoKey when a
 * preferences edit runs this function.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences

import com.evnorex.robi_airtel_super_app.data.model.HiddenCso

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

internal class SetHiddenCsoEdit(
    private val storage: PreferenceStorage,
    private val items: List<HiddenCso>
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Uses the default Json with a list serializer, so an empty list is stored as "[]" rather
        // than removing the key.
        preferences[storage.hiddenCsoKey] =
            Json.encodeToString(ListSerializer(HiddenCso.serializer()), items)
    }
}
