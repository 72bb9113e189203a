/*
 * Writes the text "true" under a key that the caller supplies, so the caller decides which flag is
 * set.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class SetAllAlertsDismissedForTodayEdit(
    private val key: Preferences.Key<String>
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[key] = "true"
    }
}
