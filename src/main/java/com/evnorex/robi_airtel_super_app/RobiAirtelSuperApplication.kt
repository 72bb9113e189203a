/*
 * Prepares process-wide services at startup: text scaling, analytics lifecycle hooks, date-time
 * support, deep-link configuration, a daily alarm re-scheduling job and an FCM sequence. Hilt sets
 * the injected fields inside super.onCreate(), so any code that uses them must run after that
 * call. Coil and WorkManager draw their loader and configuration from this class.
 */
package com.evnorex.robi_airtel_super_app

import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.BackoffPolicy
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.util.DebugLogger
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.jakewharton.threetenabp.AndroidThreeTen
import com.evnorex.robi_airtel_super_app.domain.alarm.AlarmReScheduler
import com.evnorex.robi_airtel_super_app.domain.analytics.CleverTapAnalyticsService
import com.evnorex.robi_airtel_super_app.domain.usecase.FcmUseCase
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.theme.textScale
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okio.Path.Companion.toOkioPath

@HiltAndroidApp
class RobiAirtelSuperApplication : ImageLoaderFactory, Configuration.Provider, Hilt_RobiAirtelSuperApplication() {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var fcmUseCase: FcmUseCase

    @Inject
    lateinit var okHttpClient: OkHttpClient

    /**
     * Coil calls this to build the image loader. It reuses the injected OkHttp client, keeps up to
     * 20% of available memory for decoded images, and caches files whatever their HTTP cache
     * headers say.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache { MemoryCache.Builder(this).maxSizePercent(0.2).build() }
            .diskCache {
                // The disk cache lives under cacheDir/rasa_cache and is capped at 250 * 1024 *
                // 1024 = 262,144,000 bytes.
                DiskCache.Builder()
                    .directory(cacheDir.resolve("rasa_cache").toOkioPath())
                    .maxSizePercent(0.00)
                    .maxSizeBytes(250L * 1024 * 1024)
                    .build()
            }
            .okHttpClient(okHttpClient)
            .logger(DebugLogger())
            .respectCacheHeaders(false)
            .build()
    }

    /**
     * Hands WorkManager the Hilt factory so workers such as AlarmReScheduler receive injected
     * dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    // Scales text by the device's smallest screen width
    fun applyFontScale() {
        // For example, sw 360 gives 360 / 430 ≈ 0.84, sw 320 gives 0.74 and is raised to the 0.80
        // floor, and sw 700 gets 0.95.
        val sw = resources.configuration.smallestScreenWidthDp
        textScale = when {
            sw >= 840 -> 0.90f
            sw >= 600 -> 0.95f
            else -> (sw / 430f).coerceIn(0.80f, 1.20f)
        }
    }

    override fun onCreate() {
        applyFontScale()
        // Naming it alone forces its initialization at this point.
        CleverTapAnalyticsService
        ActivityLifecycleCallback.register(this)
        super.onCreate()

        // initialize ThreeTen Android
        AndroidThreeTen.init(this)

        // Runtime initialization for deepLink configs
        DeepLinksProvider.init(this)

        // event alarm re-scheduler
        AlarmReScheduler

        // Runs once a day. After each failed attempt the retry delay grows linearly: 1 hour, then
        // 2, then 3, and so on.
        val workRequest = PeriodicWorkRequestBuilder<AlarmReScheduler>(1, TimeUnit.DAYS)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 1L, TimeUnit.HOURS)
            .build()

        // CANCEL_AND_REENQUEUE replaces any pending job under this name on every start, so only
        // one copy is scheduled.
        WorkManager
            .getInstance(this)
            .enqueueUniquePeriodicWork(
                "robi.azan.re-scheduler",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                workRequest
            )

        // The process-lifetime scope keeps this call from being cancelled along with any activity.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            fcmUseCase.startFcmSequence(false)
        }
    }
}
