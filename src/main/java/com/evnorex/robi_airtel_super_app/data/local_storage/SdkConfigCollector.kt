/*
 * Reads the JSON under sdkConfigKey from each Preferences snapshot and emits a parsed SdkConfig. A
 * missing key or a parse error falls back to SdkConfig.EMPTY, so downstream always receives a
 * non-null config.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.Preferences
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.domain.remote_config.models.SdkConfig
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

class SdkConfigCollector(
    private val downstream: FlowCollector<SdkConfig>,
    private val storage: PreferenceStorage
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val configJson = value[storage.sdkConfigKey]
        val config = configJson?.let {
            try {
                SdkConfig.fromJson(it)
            } catch (e: Exception) {
                // Cancellation is rethrown rather than swallowed as a parse failure.
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
                null
            }
        } ?: SdkConfig.EMPTY

        downstream.emit(config)
    }
}
