package net.solroza.airtelsc

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.just_for_you_details.JustForYouDetailsActivity
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// Just for you (J71) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyJustForYouTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J71: the screen lists the popular offers the server sends. */
    @Test
    fun listsTheServersPopularOffers() {
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345611"))
        ApiClient.reset()

        val screen = Robolectric.buildActivity(JustForYouDetailsActivity::class.java).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { (list.adapter?.itemCount ?: 0) > 0 }
    }
}
