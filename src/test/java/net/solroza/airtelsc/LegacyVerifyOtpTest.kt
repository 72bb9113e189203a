package net.solroza.airtelsc

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.custom_view.otp_input.OtpInputView
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.login.verify_otp.VerifyOtpActivity
import net.solroza.airtelsc.ui.revamp2024.register.RegisterActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.awaitUntil
import java.time.Duration

// Legacy OTP login screen (J06) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyVerifyOtpTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J06: the code sent to the number signs it in, then registration (new user) or the dashboard opens. */
    @Test
    fun codeSignsInAndOpensTheNextScreen() {
        val msisdn = "8801812345633"
        TestServer.server // started before the app first reads its address (BuildConfig)
        AppManager.init(context)
        PreferenceManager.setAuthToken("")
        ApiClient.reset()
        GlobalVariable.token = "prepaid" // the connection type the dashboard route loads the bill for
        runBlocking { ApiClient.apiService.createOTPForLogin(msisdn) }

        val intent = Intent(context, VerifyOtpActivity::class.java).putExtra("bundleKeyMobileNumber", msisdn.removePrefix("88"))
        val screen = Robolectric.buildActivity(VerifyOtpActivity::class.java, intent).setup().get()
        Utils.isRapidClick()
        Thread.sleep(600) // Utils.isRapidClick ignores a call within 500 ms of the last one
        val otpView = screen.findViewById<OtpInputView>(R.id.otpView)
        otpView.setOtp(TestServer.server.state.account(msisdn).otp!!)
        screen.verifyOtp() // what the OTP view's complete callback calls

        awaitUntil { TestServer.server.state.tokens[PreferenceManager.getAuthToken()] == msisdn }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // user info is asked for 2 s after the token
        var next: Intent? = null
        awaitUntil { next = shadowOf(screen).nextStartedActivity; next != null }
        val expected = if (ApiManager.userInfo?.isNewUser == true) RegisterActivity::class.java else DashboardActivity::class.java
        assertEquals(expected.name, next!!.component?.className)
        GlobalVariable.token = ""
    }
}
