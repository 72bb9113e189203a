/*
 * One Robolectric test of PreToPostOtpVerifyActivity. With a signed-in number and
 * GlobalVariable.pin set, opening the screen is expected to make TestServer hold an OTP for that
 * account. The test types that OTP and submits it, and passes once the activity starts
 * PreToPostMigrationSuccessActivity.
 */
package net.solroza.airtelsc

import android.view.View
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.custom_view.otp_input.OtpInputView
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.pre_to_post.PreToPostMigrationSuccessActivity
import net.solroza.airtelsc.ui.pre_to_post.otp_verify_page.PreToPostOtpVerifyActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.awaitUntil

// Prepaid to postpaid migration (J43) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyPreToPostTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J43: the code the server sent confirms the migration and the success screen opens. */
    @Test
    fun sentCodeConfirmsTheMigration() {
        val msisdn = "8801812345633"
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken(msisdn))
        // The pin is the msisdn with its first three digits dropped.
        GlobalVariable.pin = "1812345633"
        ApiClient.reset()

        val screen = Robolectric.buildActivity(PreToPostOtpVerifyActivity::class.java).setup().get()
        // The test makes no OTP request itself, so the code appearing on the account shows that
        // the screen asked for it when it opened.
        awaitUntil { TestServer.server.state.account(msisdn).otp != null }

        val otpView = screen.findViewById<OtpInputView>(R.id.otpView)
        otpView.setOtp(TestServer.server.state.account(msisdn).otp)
        otpView.findViewById<View>(R.id.submitButton).performClick()

        // Each poll takes the next queued intent, so an earlier unrelated start is skipped and
        // does not block the match.
        awaitUntil { shadowOf(screen).nextStartedActivity?.component?.className == PreToPostMigrationSuccessActivity::class.java.name }
    }
}
