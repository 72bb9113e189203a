/*
 * Checks DashboardActivity's tab routing, Home's eligibility call and Back after a rotation, each
 * against the test server. Every test repeats the same setup: it initialises AppManager, stores a
 * token issued by the server's state and resets ApiClient before building the activity. After each
 * step that posts work, the main looper is idled so that fragment transactions and posted
 * callbacks run before the fragment container is inspected.
 */
package net.solroza.airtelsc

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.dashboard.home.HomeFragment
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.awaitUntil

// Dashboard shell (J08), its Offers tab (J10) and Home tab (J09), against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyDashboardTest {

    /** J08-J10: PAGE_NAME/INNER_PAGE open the Offers tab on its sub-page; the bar's Home item opens Home. */
    @Test
    fun opensTheNamedTab() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        AppManager.init(context)
        // The same number is used in all three tests, and the server's state issues the token for
        // it.
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345692"))
        ApiClient.reset()

        val intent = Intent(context, DashboardActivity::class.java)
            .putExtra(DashboardActivity.PAGE_NAME, DashboardActivity.PAGE_OFFERS)
            .putExtra(DashboardActivity.INNER_PAGE, "INNER_PAGE_INTERNET")
        // setup() takes the activity through create, start, resume and visible, so the tab named
        // by PAGE_NAME is chosen during startup.
        val screen = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        // Fragment transactions are committed on the main looper, so without this idle
        // findFragmentById could still return nothing.
        shadowOf(Looper.getMainLooper()).idle()
        val offers = screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(offers is OffersFragment)
        // The INNER_PAGE extra has to arrive in the Offers fragment's arguments under INNER_ARG,
        // which is how it selects the internet sub-page.
        assertEquals("INNER_PAGE_INTERNET", offers!!.requireArguments().getString(DashboardActivity.INNER_ARG))

        // Setting selectedItemId fires the bottom bar's selection listener, and that listener
        // swaps the fragment in the container.
        screen.binding.bottomNavigation.selectedItemId = 1 // Home
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is HomeFragment)
    }

    /** J09: Home's partner offer eligibility check, run off the main thread, hands its answer to Home. */
    @Test
    fun partnerOfferEligibilityAnswerReachesHome() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345692"))
        ApiClient.reset()

        val screen = Robolectric.buildActivity(DashboardActivity::class.java, Intent(context, DashboardActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as HomeFragment
        home.viewModel.checkPartnerOfferEligibility("P100")
        // The check runs off the main thread, so the test polls for up to ten seconds until the
        // LiveData holds an answer.
        awaitUntil(10_000) { home.viewModel.checkPartnerOfferEligibilityLiveData.value != null }
    }

    /** J08: after a rotation on Home, Back asks before leaving instead of rebuilding Home. */
    @Test
    fun backAfterRotationOnHomeAsksToExit() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345692"))
        ApiClient.reset()

        val controller = Robolectric.buildActivity(DashboardActivity::class.java, Intent(context, DashboardActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() destroys the activity and builds a new one from its saved state, as a
        // rotation does.
        val screen = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("DEPRECATION") screen.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The exit dialog is found by its tag; its presence shows that Back asked before leaving
        // instead of rebuilding Home.
        assertTrue(screen.supportFragmentManager.findFragmentByTag("DialogSimpleAppExit") != null)
    }
}
