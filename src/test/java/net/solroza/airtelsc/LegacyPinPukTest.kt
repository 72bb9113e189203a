package net.solroza.airtelsc

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.extension.formatForDisplay
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.pin_puk.PinPukActivity
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// View PIN/PUK (J46) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyPinPukTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J46: the screen shows the SIM's PUK that the server knows. */
    @Test
    fun serverCodesAreShown() {
        val msisdn = "8801812345677"
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken(msisdn))
        TestServer.server.state.account(msisdn).profile.addProperty("puk1", "12345678")
        ApiClient.reset()

        val screen = Robolectric.buildActivity(PinPukActivity::class.java).setup().get()
        val puk1 = screen.findViewById<TextView>(R.id.tvPuk1)

        awaitUntil { puk1.text.toString() == "12345678".formatForDisplay() } // digits in the app language
    }
}
