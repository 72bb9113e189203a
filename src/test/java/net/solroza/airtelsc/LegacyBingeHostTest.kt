package net.solroza.airtelsc

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.binge_host.BingeHostActivity
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer

// Binge host (J66).
@RunWith(RobolectricTestRunner::class)
class LegacyBingeHostTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J66: the host opens the Binge page it was given, with the app's name added. */
    @Test
    fun hostOpensTheGivenPage() {
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345612"))
        ApiClient.reset()
        val page = TestServer.server.url() + "/binge/home"

        val intent = Intent(context, BingeHostActivity::class.java).putExtra("KEY_BINGE_CONTENT_URL", page)
        val screen = Robolectric.buildActivity(BingeHostActivity::class.java, intent).setup().get()

        val loaded = shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertEquals(page, loaded.substringBefore('?'))
        assertEquals("sampleapp", android.net.Uri.parse(loaded).getQueryParameter("app_name"))
    }
}
