package net.solroza.airtelsc

import android.content.Intent
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.custom_view.otp_input.OtpInputView
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.otp.OtpActivity
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// Generic OTP screen (J07) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyOtpScreenTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J07: opened for a login, the code sent to the number signs that number in. */
    @Test
    fun loginCodeSignsTheNumberIn() {
        val msisdn = "8801812345655"
        TestServer.server // started before the app first reads its address (BuildConfig)
        AppManager.init(context)
        PreferenceManager.setAuthToken("")
        ApiClient.reset()
        runBlocking { ApiClient.apiService.createOTPForLogin(msisdn) }

        val intent = Intent(context, OtpActivity::class.java).putExtra("bundleKeyMobileNumber", msisdn)
        val screen = Robolectric.buildActivity(OtpActivity::class.java, intent).setup().get()
        val otpView = screen.findViewById<OtpInputView>(R.id.otpView)
        otpView.setOtp(TestServer.server.state.account(msisdn).otp!!)
        (otpView.parent as ViewGroup).getChildAt(1).performClick() // the verify button (onVerifyClick)

        awaitUntil { TestServer.server.state.tokens[PreferenceManager.getAuthToken()] == msisdn }
    }
}
