package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Overwrites the stored value on every call without reading the old one.
 */
internal fun MutablePreferences.updateLastAppVersion(
  storage: PreferenceStorage,
) {
  // version code of the running app
  this[storage.lastAppVersionKey] = 10000067
}
