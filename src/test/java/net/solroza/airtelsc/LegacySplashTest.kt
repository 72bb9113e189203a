package net.solroza.airtelsc

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.revamp2024.ActivityLoginNew
import net.solroza.airtelsc.ui.splash.SplashActivity
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import java.time.Duration

// Legacy splash (J01).
@RunWith(RobolectricTestRunner::class)
class LegacySplashTest {
    /** J01: with no saved login the splash opens the login screen, marked as coming from the splash. */
    @Test
    fun withoutLoginTheSplashOpensLogin() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        TestServer.server // started before the app first reads its address (BuildConfig)
        AppManager.init(context)
        PreferenceManager.setAuthToken("")
        ApiClient.reset()
        // Firebase finds Dynamic Links through this service's meta-data (on a device: the merged manifest's).
        shadowOf(context.packageManager).addOrUpdateService(ServiceInfo().apply {
            name = "com.google.firebase.components.ComponentDiscoveryService"
            packageName = context.packageName
            metaData = Bundle().apply {
                putString("com.google.firebase.components:com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar",
                    "com.google.firebase.components.ComponentRegistrar")
            }
        })
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("p").build())

        val screen = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the splash's timer

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ActivityLoginNew::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("bundleKeyIsFromSplash", false))
        assertTrue(screen.isFinishing)
    }

    @After
    fun dropFirebase() = FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).forEach { it.delete() }
}
