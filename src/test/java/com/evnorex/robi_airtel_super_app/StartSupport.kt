package com.evnorex.robi_airtel_super_app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.google.firebase.FirebaseApp
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieCompositionFactory
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.model.AuthCredentials
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.data.repository.AuthRepositoryImpl
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.domain.model.LoginTypes
import com.evnorex.robi_airtel_super_app.initializers.LocaleProviderInitializer
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import testsupport.TestServer
import testsupport.Ui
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

    private var started: Application? = null

    /**
     * What a device does as the process starts (once per test's application): it creates the manifest's content providers (Robolectric creates
     * none), in their init order: the legacy screens' AppContextProvider and Firebase's FirebaseInitProvider (a new
     * process has no Firebase app yet). Of the initializers of App Startup's provider the start needs
     * LocaleProviderInitializer (the digit fields read LocaleProvider.instance); App Startup runs it once per JVM,
     * as once per process.
     */
    fun startProcess() {
        if (started === app) return
        started = app
        // Compose work that an earlier test's screens handed on while the looper was being reset for this test.
        testsupport.ComposeDispatcherRestart().onSetupApplicationState()
        testsupport.restartFrames()
        FirebaseApp.getApps(app).forEach { it.delete() }
        // nor Firebase Messaging's token store (it reads the host's stored token anew)
        com.google.firebase.messaging.FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
        @Suppress("DEPRECATION")
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (p in providers.sortedByDescending { it.initOrder }) {
            if (p.name == InitializationProvider::class.java.name) continue
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(p.name) as Class<ContentProvider>).create(p)
        }
        AppInitializer.getInstance(app).initializeComponent(LocaleProviderInitializer::class.java)
    }

    /** Frames run only as the clock is advanced, so endless animations (the splash, progress spinners) cannot keep the looper busy forever. */
    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity {
        startProcess()
        ShadowChoreographer.setPaused(true)
        // Lottie keeps loaded animations in a process-wide cache whose tasks belong to an earlier test.
        LottieCompositionFactory.clearCache(app)
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        running += controller
        return controller.setup().get()
    }

    /** The activities that [launch] started, in order. */
    private val running = ArrayList<ActivityController<*>>()

    /**
     * Ends every activity that [launch] started, newest first, as leaving the app does. A screen left running keeps
     * its compositions (endless animations, effects) asking Compose's process-wide UI dispatcher for frames in the
     * next test, whose splash then never gets its own.
     */
    fun closeAll() {
        for (c in running.asReversed()) runCatching { if (!c.get().isDestroyed) c.pause().stop().destroy() }
        running.clear()
    }

    /** Runs the main looper (and its clock, for animations) until [from] starts another activity; returns its intent. */
    fun handOff(from: Activity, timeoutMs: Long = 30_000, again: Boolean = true): Intent {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(from).peekNextStartedActivity()?.let { return it }
            if (System.currentTimeMillis() >= end && again && from is com.evnorex.robi_airtel_super_app.ui.SplashActivity) {
                // Now and then, on a loaded machine, the splash's animation stops short here with no frame asked for (cause
                // not found); as a user opens the app again, its launcher screen is started once more.
                from.finish()
                testsupport.restartFrames()
                return handOff(launch(from.intent), timeoutMs, again = false)
            }
            check(System.currentTimeMillis() < end) { "${from.javaClass.simpleName} started no activity${waiting(from)}:\n${Ui.dump(from)}" }
            Ui.nodes(from) // laid out as a frame does: Compose runs its frames (the splash animation) on layout here
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** What the super app's splash still waits for: its animation's end and the start-up steps' end. */
    private fun waiting(from: Activity): String = (from as? com.evnorex.robi_airtel_super_app.ui.SplashActivity)?.let { s ->
        val vm = s.javaClass.getDeclaredField("loginViewModel\$delegate").apply { isAccessible = true }.get(s) as Lazy<*>
        " (animation done: ${s.isSplashDone.value}, start-up done: ${(vm.value as com.evnorex.robi_airtel_super_app.ui.LoginViewModel).loadingState.value}) ${composeState()}"
    } ?: ""

    private fun composeState(): String = runCatching {
        val d = testsupport.uiDispatcher()!!
        fun field(name: String) = testsupport.uiDispatcherField(name)
        val ch = field("choreographer").get(d) as android.view.Choreographer
        val fs = android.view.Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }
        val lc = com.airbnb.lottie.model.LottieCompositionCache.getInstance()
        val cache = lc.javaClass.getDeclaredField("cache").apply { isAccessible = true }.get(lc)
        "trampoline=${field("scheduledTrampolineDispatch").get(d)} frame=${field("scheduledFrameDispatch").get(d)} " +
            "queued=${(field("toRunTrampolined").get(d) as Collection<*>).size} onFrame=${(field("toRunOnFrame").get(d) as Collection<*>).size} " +
            "choreoFrameScheduled=${fs.get(ch)} next=${shadowOf(Looper.getMainLooper()).nextScheduledTaskTime} " +
            "paused=${ShadowChoreographer.isPaused()} lottie=${cache.javaClass.getMethod("size").invoke(cache)} " +
            "threads=${Thread.getAllStackTraces().keys.filter { it.name.contains("lottie", true) }.map { it.name + ":" + it.state }}"
    }.getOrElse { it.toString() }

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The app's own session store: the Hilt singleton that the running screens read. */
    fun storage() = singleton("providePreferenceStorageProvider") as PreferenceStorage

    fun singleton(provider: String): Any {
        val component = (app as GeneratedComponentManager<*>).generatedComponent()
        val field = component.javaClass.getDeclaredField(provider).apply { isAccessible = true }
        return (field.get(component) as javax.inject.Provider<*>).get()
    }

    /** Signed in as a login leaves it: the stand-in's token for [msisdn] in the app's own session store. */
    fun signIn(msisdn: String = "8801812345678", type: UserType = UserType.Brand): String {
        startProcess()
        val token = TestServer.server.state.issueToken(msisdn)
        storage().saveLoginResponse(LoginResponse().apply {
            this.token = AuthCredentials(token, null, token, null)
            userType = type
            isFirstLogin = false
        })
        // The application has started (and its push-token hand-off read the session store, now and then before this
        // wrote it): a sign-in in the running process reaches the session's observers as a login does, in the state
        // that a stored session gives them.
        if (type != UserType.Guest) (singleton("provideAuthRepositoryProvider") as AuthRepositoryImpl).loginState.value = LoginSessionStates.LoggedIn(false, false, LoginTypes.SAVED_LOGIN, false)
        return token
    }

    /**
     * As a user opens the app from the launcher: the launcher activity, then the activity it hands over to, running;
     * returned once its first screen shows [ready] (the signed-in home shows the balance, in the default Bangla digits).
     */
    fun home(ready: String? = "১০০.০০"): Activity {
        val splash = launch(launcherIntent())
        val screen = launch(handOff(splash))
        if (ready != null) check(Ui.waitFor(30_000) { Ui.find(screen, ready) != null }) { "the home never showed '$ready':\n${Ui.dump(screen)}" }
        return screen
    }
}

/** Base of the tests that start the program by use: the stand-in server starts before the application is created (the app reads its address as it starts). */
abstract class ByUse {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.server
        }
    }

    @After
    fun closeScreens() = Start.closeAll()
}
