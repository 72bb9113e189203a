/*
 * Opens AdvertisementDetailsActivity, signed in with a token TestServer issued for the number. The
 * test passes once the advertisements list's adapter reports at least one item. There is no
 * assertion: the awaitUntil timeout is the failure.
 */
package net.solroza.airtelsc

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.advertisement_details.AdvertisementDetailsActivity
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// What's new (J72) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyWhatsNewTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J72: the screen lists the advertisements the server sends. */
    @Test
    fun listsTheServersAdvertisements() {
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345644"))
        ApiClient.reset()

        val screen = Robolectric.buildActivity(AdvertisementDetailsActivity::class.java).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.rvAdvertisements)
        // The adapter can be unset before the response arrives, and "?: 0" counts that case as
        // empty.
        awaitUntil { (list.adapter?.itemCount ?: 0) > 0 }
    }
}
