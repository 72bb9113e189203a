package com.evnorex.robi_airtel_super_app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieCompositionFactory
import com.evnorex.robi_airtel_super_app.initializers.LocaleProviderInitializer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Starts the program as the launcher does: the launcher activity named in the manifest, then the
 * activity it hands over to. Classes are taken by name from the manifest and the intents, so this
 * compiles whatever part of the start is in the build.
 */
object Start {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun launcherIntent(): Intent {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        return checkNotNull(intent) { "the manifest names no launcher activity" }
    }

    /**
     * As the process starts, App Startup runs the app's initializers from the manifest's start-up provider, which
     * Robolectric does not install. Of them the start needs LocaleProviderInitializer (the digit fields read
     * LocaleProvider.instance); App Startup runs it once per JVM, as once per process.
     */
    private fun startProcess() {
        AppInitializer.getInstance(app).initializeComponent(LocaleProviderInitializer::class.java)
    }

    /** Frames run only as the clock is advanced, so endless animations (the splash, progress spinners) cannot keep the looper busy forever. */
    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity {
        startProcess()
        ShadowChoreographer.setPaused(true)
        // Lottie keeps loaded animations in a process-wide cache whose tasks belong to an earlier test.
        LottieCompositionFactory.clearCache(app)
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** Runs the main looper (and its clock, for animations) until [from] starts another activity; returns its intent. */
    fun handOff(from: Activity, timeoutMs: Long = 30_000): Intent {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(from).peekNextStartedActivity()?.let { return it }
            check(System.currentTimeMillis() < end) { "${from.javaClass.simpleName} started no activity" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
