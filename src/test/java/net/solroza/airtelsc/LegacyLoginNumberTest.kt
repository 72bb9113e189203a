package net.solroza.airtelsc

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.custom_view.MobileNumberInputView
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.revamp2024.ActivityLoginNew
import net.solroza.airtelsc.ui.revamp2024.verif_otp.ActivityVerifyOtp
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.TestServer
import testsupport.awaitUntil

// Login by number (J03) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyLoginNumberTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J03: a valid number gets a code from the server and the code screen opens for that number. */
    @Test
    fun numberGetsACodeAndTheCodeScreenOpens() {
        TestServer.server // started before the app first reads its address (BuildConfig)
        AppManager.init(context)
        PreferenceManager.setAuthToken("")
        ApiClient.reset()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })

        val screen = Robolectric.buildActivity(ActivityLoginNew::class.java).setup().get()
        val submit = screen.findViewById<View>(R.id.submitButton)
        typeDigits(screen.findViewById<MobileNumberInputView>(R.id.mobileNumberInput).findViewById(R.id.editText), "01812345699")
        assert(submit.isEnabled) // a valid number enables the submit button
        submit.performClick()

        var next: Intent? = null
        awaitUntil { next = shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(ActivityVerifyOtp::class.java.name, next!!.component?.className)
        assertEquals("01812345699", next!!.getStringExtra("EXTRA_MOBILE_NUMBER"))
        assertNotNull(TestServer.server.state.account("8801812345699").otp)
    }
}
