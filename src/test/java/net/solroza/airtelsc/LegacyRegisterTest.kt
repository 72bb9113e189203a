package net.solroza.airtelsc

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.custom_view.CustomInputView
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.revamp2024.register.RegisterActivity
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import testsupport.TestServer
import testsupport.awaitUntil

// Registration (J05) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyRegisterTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J05: a valid name with the terms agreed is saved as the account's nickname on the server. */
    @Test
    fun nameIsSavedOnTheServer() {
        val msisdn = "8801812345688"
        TestServer.server // started before the app first reads its address (BuildConfig)
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken(msisdn))
        ApiClient.reset()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })

        val controller = Robolectric.buildActivity(RegisterActivity::class.java).setup()
        val screen = controller.get()
        val submit = screen.findViewById<View>(R.id.submitButton)
        screen.findViewById<CustomInputView>(R.id.nameInput).setText("Rahim")
        assertFalse(submit.isEnabled) // the terms are not agreed yet
        screen.findViewById<CheckBox>(R.id.termsCheckBox).isChecked = true
        assertTrue(submit.isEnabled)
        Utils.isRapidClick() // the tap guard counts from its first use: a tap within 500 ms of it is dropped
        Thread.sleep(600)
        submit.performClick()

        val profile = TestServer.server.state.account(msisdn).profile
        try {
            awaitUntil { profile.get("nickname")?.asString == "Rahim" }
        } catch (e: IllegalStateException) { // says what the screen showed instead
            throw AssertionError("no nickname on the server; last toast: ${ShadowToast.getTextOfLatestToast()}", e)
        }
        controller.destroy() // the next step opens the dashboard, which is outside this test
    }
}
