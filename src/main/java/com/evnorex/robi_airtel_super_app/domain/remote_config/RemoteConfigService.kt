/*
 * Loads the "sdk_config" JSON from Firebase Remote Config into an in-memory SdkConfig and saves
 * each parsed result to preference storage. Construction sets a 10-second minimum fetch interval
 * and a default with empty lists. fetchAndActivate fetches with a timeout and ends by calling
 * loadSdkConfig whether the fetch succeeds, times out or throws a non-cancellation exception.
 * loadSdkConfig parses the active string and falls back to SdkConfig.EMPTY on blank or failing
 * input.
 */
package com.evnorex.robi_airtel_super_app.domain.remote_config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.domain.remote_config.models.SdkConfig
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull

@Singleton
class RemoteConfigService(
    internal val remoteConfig: FirebaseRemoteConfig,
    private val preferenceStorage: PreferenceStorage,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Stays SdkConfig.EMPTY until loadSdkConfig runs; only this class can replace it.
     */
    var sdkConfig = SdkConfig.EMPTY
        private set

    companion object {
        private const val FETCH_TIMEOUT_SECONDS = 10L
    }

    init {
        try {
            // Configure Firebase Remote Config settings
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build()
            // The returned task is not awaited, so init can finish before these settings take
            // effect.
            remoteConfig.setConfigSettingsAsync(configSettings)

            // Set default values
            val defaultConfigMap = mapOf(
                "sdk_config" to """
        {
            "blocked_sdk": [],
            "blocked_deeplinks": [],
            "blocked_analytics": []
        }
        """
            )
            // Also not awaited; until it applies, getString may not yet see this default.
            remoteConfig.setDefaultsAsync(defaultConfigMap)


            logMessage("RemoteConfigService: Remote Config setup completed", "RemoteConfigService")
        } catch (e: Exception) {
            logMessage("RemoteConfigService: Failed to setup Remote Config - ${e.message}", "RemoteConfigService")
        }
    }

    /**
     * Fetch and activate Remote Config values
     * Returns true unless the fetch operation threw an exception
     */
    suspend fun fetchAndActivate(): Boolean {
        return try {
            logMessage("RemoteConfigService: Starting blocking fetch of Remote Config", "RemoteConfigService")

            // Fetch and activate with a timeout
            val result = withTimeoutOrNull(FETCH_TIMEOUT_SECONDS * 1000) {
                remoteConfig.fetchAndActivate().await()
            }

            // Each outcome only logs, so a timeout or a false result still returns true below.
            when (result) {
                true -> logMessage("RemoteConfigService: Remote Config fetched and activated successfully", "RemoteConfigService")
                false -> logMessage("RemoteConfigService: Remote Config fetch completed, but no new values activated", "RemoteConfigService")
                null -> logMessage("RemoteConfigService: Remote Config fetch timed out", "RemoteConfigService")
            }

            loadSdkConfig()
            true
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed by the generic catch below.
            throw e
        } catch (e: Exception) {
            logMessage("RemoteConfigService: Failed to fetch and activate Remote Config - ${e.stackTraceToString()}", "RemoteConfigService")

            // Still load config even if activation failed (will use cached or default values)
            loadSdkConfig()
            false
        }
    }

    fun loadSdkConfig() {
        try {
            // Log the raw string first
            val rawSdkConfig = remoteConfig.getString("sdk_config")
            logMessage("RemoteConfigService: SDK Config JSON: $rawSdkConfig", "RemoteConfigService")

            // A blank string skips parsing and storage and yields EMPTY.
            sdkConfig = if (rawSdkConfig.isNotBlank()) {
                SdkConfig.fromJson(rawSdkConfig).also {
                    // The save runs on the injected scope without being awaited, so sdkConfig
                    // changes before storage does; if fromJson throws, no save is launched.
                    coroutineScope.launch {
                        preferenceStorage.saveSdkConfig(it)
                    }
                }
            } else {
                SdkConfig.EMPTY
            }

            // Log the parsed object
            logMessage("RemoteConfigService: SDK Config loaded: $sdkConfig", "RemoteConfigService")
        } catch (e: Exception) {
            logMessage("RemoteConfigService: Failed to load SDK config - ${e.message}", "RemoteConfigService")
            // Resets to EMPTY rather than keeping the previous value, so a failed load clears any
            // earlier config.
            sdkConfig = SdkConfig.EMPTY
        }
    }
}
