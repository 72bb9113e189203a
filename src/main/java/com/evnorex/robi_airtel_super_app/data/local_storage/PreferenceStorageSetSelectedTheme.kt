/*
 * Stores the chosen theme as the JSON string produced by toJsonString under selectedThemeKey,
 * replacing the previous selection.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences

import com.evnorex.robi_airtel_super_app.data.model.AppTheme
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString

suspend fun MutablePreferences.setSelectedTheme(storage: PreferenceStorage, appTheme: AppTheme) {
    this[storage.selectedThemeKey] = appTheme.toJsonString()
}
