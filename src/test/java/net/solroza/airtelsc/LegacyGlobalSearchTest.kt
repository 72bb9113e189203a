package net.solroza.airtelsc

import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.global_search.GlobalSearchActivity
import net.solroza.airtelsc.ui.roaming.roaming_status.RoamingStatusActivity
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

// Global search (J69): pages found by name open their screen; it comes in with DashboardActivity's block.
@RunWith(RobolectricTestRunner::class)
class LegacyGlobalSearchTest {

    /** J69: typing part of a page's name lists the page; tapping it opens that page's screen and closes the search. */
    @Test
    fun foundPageOpensItsScreen() {
        AppManager.init(ApplicationProvider.getApplicationContext())
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345626"))
        ApiClient.reset()
        val screen = Robolectric.buildActivity(GlobalSearchActivity::class.java).setup().get()

        screen.binding.searchView.setQuery("roam", false)
        val pages = screen.binding.searchPagesRecyclerView
        awaitUntil { pages.childCount == 1 }
        pages.getChildAt(0).findViewById<android.view.View>(R.id.itemContainer).performClick()

        assertEquals(RoamingStatusActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }
}
