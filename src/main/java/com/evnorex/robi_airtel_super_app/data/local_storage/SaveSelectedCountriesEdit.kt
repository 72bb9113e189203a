/*
 * Stores a set of selected roaming countries for one msisdn when a preferences edit runs this
 * function.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

internal class SaveSelectedCountriesEdit(
    private val storage: PreferenceStorage,
    private val msisdn: String,
    private val countries: Set<String>
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The msisdn is part of the key, so each number keeps its own set; msisdn "X" maps to
        // "selectedRoamingCountries_X".
        val key = stringSetPreferencesKey("selectedRoamingCountries_$msisdn")
        preferences[key] = countries
    }
}
