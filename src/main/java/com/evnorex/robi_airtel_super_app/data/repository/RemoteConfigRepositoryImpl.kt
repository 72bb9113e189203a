/*
 * Mirrors the SDK config from the remote config service into preference storage, and answers
 * gating checks from that stored copy. Two paths write to storage: a listener registered at
 * construction reloads and saves on each pushed update, and fetchAndActivate saves after a fetch
 * limited to 1500 ms. Reads come from the preference flow, either as its first value or as the
 * whole flow.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.domain.remote_config.RemoteConfigService
import com.evnorex.robi_airtel_super_app.domain.remote_config.models.SdkConfig
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import java.util.concurrent.CancellationException
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

/**
 * Implementation of RemoteConfigRepository.
 */
@Singleton
internal class RemoteConfigRepositoryImpl(
    private val remoteConfigService: RemoteConfigService,
    private val preferenceStorage: PreferenceStorage,
    private val coroutineScope: CoroutineScope
) : RemoteConfigRepository {

    init {


        // Registered once per instance. Each pushed update launches the load and save in the
        // injected scope rather than inside the callback.
        remoteConfigService.remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                coroutineScope.launch {
                    try {
                        remoteConfigService.loadSdkConfig()
                        val config = remoteConfigService.sdkConfig
                        logMessage(config, "SDK_CONFIG")
                        preferenceStorage.saveSdkConfig(config)
                    } catch (e: Exception) {
                        // Cancellation is rethrown so the scope can stop the job. Any other
                        // failure is only logged, and the stored config stays as it was.
                        if (e is CancellationException) throw e
                        Logger.t("SAFELY_HANDLED").d(e)
                    }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
            }
        })

    }

    override suspend fun fetchAndActivate(): Boolean = withContext(Dispatchers.IO) {
        val activated = try {
            withTimeout(1500) {
                remoteConfigService.fetchAndActivate()
            }
        } catch (e: Exception) {
            // A timeout is treated as a handled failure, but any other cancellation of the caller
            // is passed on.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
            null
        }

        // This runs even after a failed or timed-out fetch, so storage always receives whatever
        // config the service currently holds.
        val config = remoteConfigService.sdkConfig
        logMessage(config, "SDK_CONFIG")
        preferenceStorage.saveSdkConfig(config)

        // A null from a failed fetch and a false from the service both give false.
        activated == true
    }

    /**
     * Returns the current [SdkConfig].
     * Falls back to [defaultSdkConfig] if preferences are empty.
     */
    private suspend fun currentSdkConfig(): SdkConfig {
        // first() takes only the current stored value, so null means nothing has been saved yet.
        val config: SdkConfig? = preferenceStorage.sdkConfigFlow
            .flowOn(Dispatchers.IO)
            .first()
        return config ?: defaultSdkConfig
    }

    /**
     * Blocks the calling thread until storage answers. The result is the stored config's
     * isSdkBlocked value for the identifier.
     */
    override fun isFeatureEnabled(sdkIdentifier: String): Boolean =
        runBlocking { currentSdkConfig().isSdkBlocked(sdkIdentifier) }

    override fun isKillSwitchOn(eventIdentifier: String): Boolean =
        runBlocking { currentSdkConfig().isAnalyticsBlocked(eventIdentifier) }

    override fun observeRemoteConfig(): Flow<SdkConfig?> =
        preferenceStorage.sdkConfigFlow
            .flowOn(Dispatchers.IO)
}
