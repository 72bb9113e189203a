package net.solroza.airtelsc

import android.view.View
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.volte.VoLTEActivity
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// VoLTE status (J45) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyVoLTETest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J45: the server's status answer shows either the eligible (switch) page or the not-eligible page. */
    @Test
    fun statusAnswerShowsOneOfThePages() {
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345655"))
        ApiClient.reset()

        val screen = Robolectric.buildActivity(VoLTEActivity::class.java).setup().get()
        val eligible = screen.findViewById<View>(R.id.layoutEligible)
        val ineligible = screen.findViewById<View>(R.id.layoutIneligible)

        // Both pages are laid out visible until the answer hides one of them.
        awaitUntil { eligible.visibility != ineligible.visibility }
    }
}
