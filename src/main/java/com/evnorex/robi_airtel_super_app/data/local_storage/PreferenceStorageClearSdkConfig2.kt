/*
 * Removes the stored SDK config entry when applied as a step on mutable preferences.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences

private class PreferenceStorageClearSdkConfig2(private val storage: PreferenceStorage) {
    operator fun invoke(m: MutablePreferences): Unit {
        m.remove(storage.sdkConfigKey)
    }
}
