package net.solroza.airtelsc

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.onboarding_splash.OnboardingSplashActivity
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.awaitUntil
import java.time.Duration

// Onboarding slides (J02) from the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyOnboardingTest {
    /** J02: the server's onboarding slides show in order; Next leads to the last one, which offers Done. */
    @Test
    fun serverSlidesShowInOrder() {
        TestServer.server // started before the app first reads its address (BuildConfig)
        AppManager.init(ApplicationProvider.getApplicationContext())
        PreferenceManager.setAuthToken("")
        ApiClient.reset()
        ApiManager.clearCache() // the settings are cached once loaded

        val screen = Robolectric.buildActivity(OnboardingSplashActivity::class.java).setup().get()
        val pager = screen.findViewById<ViewPager2>(R.id.viewPager)
        awaitUntil { pager.adapter?.itemCount == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the header fades in
        assertEquals("Welcome", screen.findViewById<TextView>(R.id.tvHeader).text.toString())

        screen.findViewById<View>(R.id.btnNext).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Offers for you", screen.findViewById<TextView>(R.id.tvHeader).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnDone).visibility)
    }
}
