/*
 * Exposes one Preferences DataStore named "settings" on any Context through a single top-level
 * delegate.
 */
@file:JvmName("PreferenceStorageKt")

package com.evnorex.robi_airtel_super_app.data.local_storage

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore

private val dataStoreDelegate = preferencesDataStore(
  name = "settings",
  corruptionHandler = ReplaceFileCorruptionHandler {
    emptyPreferences()
  }
)
val Context.dataStore: DataStore<Preferences>
  by dataStoreDelegate
