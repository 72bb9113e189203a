package net.solroza.airtelsc

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.custom_view.otp_input.OtpInputViewNew
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.revamp2024.verif_otp.ActivityVerifyOtp
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// Login OTP verification (J04) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyLoginOtpTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J04: the code sent for a number signs that number in (its token is kept). */
    @Test
    fun sentCodeSignsTheNumberIn() {
        val msisdn = "8801812345677"
        TestServer.server // started before the app first reads its address (BuildConfig)
        AppManager.init(context)
        PreferenceManager.setAuthToken("")
        ApiClient.reset()
        runBlocking { ApiClient.apiService.createOTPForLogin(msisdn) } // what the number screen asks before this one

        val intent = Intent(context, ActivityVerifyOtp::class.java).putExtra("EXTRA_MOBILE_NUMBER", msisdn.removePrefix("88"))
        val screen = Robolectric.buildActivity(ActivityVerifyOtp::class.java, intent).setup().get()
        Utils.isRapidClick()
        Thread.sleep(600) // Utils.isRapidClick ignores a tap within 500 ms of the last one (and of its start)
        screen.findViewById<OtpInputViewNew>(R.id.otpView).setOtp(TestServer.server.state.account(msisdn).otp!!)
        screen.findViewById<View>(R.id.verifyButton).performClick()

        awaitUntil { TestServer.server.state.tokens[PreferenceManager.getAuthToken()] == msisdn }
    }
}
