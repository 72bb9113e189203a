/*
 * Defines the contract for getting common settings, either as a one-shot suspend call or as a
 * StateFlow that holds the latest value.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import com.evnorex.robi_airtel_super_app.data.api.interceptor.SettingsHashInterceptor
import com.evnorex.robi_airtel_super_app.data.api.services.GeneralApiService
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.orhanobut.logger.Logger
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
/**
 * Callers can read settings once through getSettings or collect updates from observeSettings.
 */
interface SettingsRepository {
    /**
     * The result is nullable, so callers must handle missing settings; the meaning of force is
     * left to the implementation.
     */
    suspend fun getSettings(force: Boolean): CommonSettings?
    fun observeSettings(): StateFlow<CommonSettings?>
}
