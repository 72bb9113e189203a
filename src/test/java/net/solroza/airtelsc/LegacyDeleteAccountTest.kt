package net.solroza.airtelsc

import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.deleteaccount.otpverification.DeleteAccountOtpVerificationFragment
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// Delete my account (J53), OTP step, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyDeleteAccountTest {

    /** J53: the screen asks for an OTP; the OTP sent and the reason close the account. */
    @Test
    fun otpSentClosesTheAccount() {
        val msisdn = "8801812345671"
        val state = TestServer.server.state
        AppManager.init(ApplicationProvider.getApplicationContext())
        PreferenceManager.setAuthToken(state.issueToken(msisdn))
        ApiClient.reset()

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = DeleteAccountOtpVerificationFragment.newInstance("No longer needed")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        awaitUntil { state.lastOtp(msisdn) != null }
        screen.binding.otpView.setOtp(state.lastOtp(msisdn))
        Utils.isRapidClick(); Thread.sleep(600) // Utils' 500 ms rapid-click window starts at its first use
        screen.binding.verifyButton.performClick()
        awaitUntil { !state.accounts.containsKey(msisdn) }
    }
}
