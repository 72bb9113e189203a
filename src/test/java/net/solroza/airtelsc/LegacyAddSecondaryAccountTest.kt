/*
 * Checks that the add-secondary-account screen, given a typed number and Next, makes the server
 * send an OTP and then starts ActivityScAccVerifyOtp for that number. The setup stores a token for
 * the account owner and resets ApiClient. It also gives the active network the internet capability
 * before the screen is built.
 */
package net.solroza.airtelsc

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.secondary_account_mgmt.accounts_new.add_secondary_account.ActivityAddSecondaryAccount
import net.solroza.airtelsc.ui.secondary_account_mgmt.accounts_new.add_secondary_account.ActivityScAccVerifyOtp
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.TestServer
import testsupport.awaitUntil

// Accounts tab, add a secondary number (J49): the OTP request, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyAddSecondaryAccountTest {

    /** J49: a typed number asks the server for an OTP and opens the OTP screen for that number. */
    @Test
    fun numberRequestsOtp() {
        val msisdn = "8801812345681"
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken(msisdn))
        ApiClient.reset()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        // Without this, Robolectric's active network reports no internet capability.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })

        val screen = Robolectric.buildActivity(ActivityAddSecondaryAccount::class.java).setup().get()
        typeDigits(screen.binding.numberInput.findViewById(R.id.editText), "01812345682")
        screen.binding.nextButton.performClick()

        // The OTP is recorded for the signed-in number, not for the typed one.
        awaitUntil { TestServer.server.state.lastOtp(msisdn) != null }
        // Peeking does not consume the started intent; the next line takes it.
        awaitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ActivityScAccVerifyOtp::class.java.name, next.component?.className)
        // The extra keeps the number as typed, with its leading 0 rather than 880.
        assertEquals("01812345682", next.getStringExtra("EXTRA_MOBILE_NUMBER"))
    }
}
