/*
 * Runs the number-verification dialog against the server. It types a local number, waits for the
 * OTP view to appear, and enters the code the server stored for that account. The test passes when
 * the dialog's onSuccess runs and the token now held by PreferenceManager maps to the same number
 * in the server's token table.
 */
package net.solroza.airtelsc

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.custom_view.MobileNumberInputView
import net.solroza.airtelsc.custom_view.otp_input.OtpInputView
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.login.mobile_number_verify_dialog.MobileNumberVerifierDialog
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// Number verification dialog (J06) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyNumberVerifierTest {
    /** J06: a typed number gets a code; the code entered signs that number in. */
    @Test
    fun typedNumberAndCodeSignIn() {
        val msisdn = "8801812345622"
        TestServer.server // started before the app first reads its address (BuildConfig)
        AppManager.init(ApplicationProvider.getApplicationContext())
        PreferenceManager.setAuthToken("")
        ApiClient.reset()

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var signedIn = false
        // The callback only sets a local flag, which the final wait polls.
        val dialog = MobileNumberVerifierDialog().apply { onSuccess = { signedIn = true } }
        dialog.show(host.supportFragmentManager, "MobileNumberVerifierDialog")
        awaitUntil { dialog.view != null }
        val input = dialog.requireView().findViewById<MobileNumberInputView>(R.id.mobileNumberInputView)
        // "8801812345622" without its "88" prefix becomes "01812345622", the local form typed into
        // the field.
        typeDigits(input.findViewById(R.id.editText), msisdn.removePrefix("88"))
        input.findViewById<View>(R.id.buttonGo).performClick()

        val otp = dialog.requireView().findViewById<OtpInputView>(R.id.layoutOtpInputView)
        // The OTP view turns visible only after the server has answered the number request.
        awaitUntil { otp.visibility == View.VISIBLE }
        // The code is read from the server's account record, so the !! throws if no code was
        // issued.
        otp.setOtp(TestServer.server.state.account(msisdn).otp!!)
        otp.findViewById<View>(R.id.submitButton).performClick()
        awaitUntil { signedIn }
        // The server must map the newly stored token to this number, which shows the sign-in
        // replaced the token set above.
        check(TestServer.server.state.tokens[PreferenceManager.getAuthToken()] == msisdn)
    }
}
