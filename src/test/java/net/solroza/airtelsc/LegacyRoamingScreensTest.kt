package net.solroza.airtelsc

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.roaming.roaming_dashboard.RoamingDashboardActivity
import net.solroza.airtelsc.ui.roaming.roaming_fillup.RoamingFillupActivity
import net.solroza.airtelsc.ui.roaming.roaming_status.RoamingStatusActivity
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.awaitUntil

// Roaming status (J38) and roaming dashboard (J40) against the stand-in server; they come in with DashboardActivity's block.
@RunWith(RobolectricTestRunner::class)
class LegacyRoamingScreensTest {

    @Before
    fun signIn() {
        AppManager.init(ApplicationProvider.getApplicationContext())
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345625"))
        ApiClient.reset()
    }

    /** J38: a number that is not roaming sees the inactive state, and the fill-up button opens the activation form. */
    @Test
    fun notRoamingShowsInactiveAndOpensTheForm() {
        val screen = Robolectric.buildActivity(RoamingStatusActivity::class.java).setup().get()
        awaitUntil { screen.binding.inactiveView.visibility == View.VISIBLE }
        screen.binding.fillupButton.performClick()
        assertEquals(RoamingFillupActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
