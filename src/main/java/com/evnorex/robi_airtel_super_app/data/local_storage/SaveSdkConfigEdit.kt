/*
 * Encodes the given SdkConfig as JSON text with toJsonString and stores it under the storage's
 * sdkConfigKey when a preferences edit runs this function.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences

import com.evnorex.robi_airtel_super_app.domain.remote_config.models.SdkConfig
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString

internal class SaveSdkConfigEdit(
    private val storage: PreferenceStorage,
    private val config: SdkConfig
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Assigning replaces whatever config text was stored before.
        preferences[storage.sdkConfigKey] = config.toJsonString()
    }
}
