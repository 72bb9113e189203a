/*
 * Keeps the last fetched common settings in a state flow and refetches them from the general API
 * on first use, when forced, or when the hash interceptor reports two non-blank, differing
 * settings hashes. A mutex runs fetches one at a time, and the hash collector started at
 * construction launches each forced refresh on the IO scope.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import com.evnorex.robi_airtel_super_app.data.api.interceptor.SettingsHashInterceptor
import com.evnorex.robi_airtel_super_app.data.api.services.GeneralApiService
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import java.util.concurrent.CancellationException
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class SettingsRepositoryImpl constructor(
    private val generalApiService: GeneralApiService,
    private val settingsHashInterceptor: SettingsHashInterceptor,
    private val cacheManager: OkHttpCacheManager,
) : SettingsRepository {
    /**
     * Null until a fetch returns data; getSettings treats null as not yet loaded.
     */
    private val settingsState = MutableStateFlow<CommonSettings?>(null)

    private val settingsFlow: StateFlow<CommonSettings?> = settingsState

    private val scope = CoroutineScope(Dispatchers.IO)

    init {
        scope.launch {
            settingsHashInterceptor.settingsHash
                .collectLatest { hash -> 
                    // Refresh settings only when both hashes are present and differ
                    if (
                        !hash?.settingsHashFromSettingsApi.isNullOrBlank()
                        && !hash?.settingsHashFromOtherApi.isNullOrBlank() 
                        && hash?.settingsHashFromSettingsApi != hash?.settingsHashFromOtherApi
                    ) {
                        // A separate launch, not a child of collectLatest, so a newer hash does
                        // not cancel a refresh already in flight.
                        scope.launch {
                            try {
                                getSettings(force = true)
                            } catch (e: Exception) {
                                // Rethrown so cancellation still propagates; other failures are
                                // only logged.
                                if (e is CancellationException) throw e
                                Logger.t("SAFELY_HANDLED").d(e)
                            }
                        }
                    }
                }
        }
    }

    private val settingsMutex = Mutex()

    /**
     * Example: two unforced calls arrive at once; the first fetches, the second waits on the
     * mutex, finds a value and returns it without a network call.
     */
    override suspend fun getSettings(force: Boolean): CommonSettings? {
        settingsMutex.withLock {
            if (force || settingsState.value == null) {
                // Drops the OkHttp cache entry for the settings URL so the request goes to the
                // network.
                cacheManager.removeCachedUrlIfContains("/general/api/v1/settings".toPattern())
                // If this throws, the exception reaches the caller and the state keeps its old
                // value; null data leaves the state null, so the next call fetches again.
                val response = generalApiService.getSettings().data
                settingsState.emit(response)
                // Runs while the lock is held, so calls within 1.5 seconds wait and then, unless
                // forced, reuse this result.
                delay(1500)
            }
            return settingsState.value
        }
    }

    override fun observeSettings(): StateFlow<CommonSettings?> = settingsFlow

}
