package net.solroza.airtelsc

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.custom_view.CustomInputView
import net.solroza.airtelsc.custom_view.otp_input.OtpInputViewNew
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.pay_bill.e_bill.EBillActivity
import net.solroza.airtelsc.ui.pay_bill.e_bill.EBillEmailOtpVerifySuccessfulActivity
import net.solroza.airtelsc.ui.pay_bill.e_bill.EBillUpdateOtpActivity
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.awaitUntil

// E-bill subscription (J30) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyEBillTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J30: an e-mail sent for the e-bill gets a code; the code confirms it and the success screen opens. */
    @Test
    fun emailIsConfirmedWithTheSentCode() {
        val msisdn = "8801812345666"
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken(msisdn))
        ApiClient.reset()

        val form = Robolectric.buildActivity(EBillActivity::class.java).setup().get()
        form.findViewById<CustomInputView>(R.id.emailInput).findViewById<EditText>(R.id.editText).setText("bill@example.com")
        form.findViewById<View>(R.id.submitButton).performClick()

        var next: Intent? = null
        awaitUntil { next = shadowOf(form).nextStartedActivity; next != null }
        assertEquals(EBillUpdateOtpActivity::class.java.name, next!!.component?.className)
        val code = TestServer.server.state.account(msisdn).otp!!

        val otpScreen = Robolectric.buildActivity(EBillUpdateOtpActivity::class.java, next).setup().get()
        otpScreen.findViewById<OtpInputViewNew>(R.id.otpView).setOtp(code)
        otpScreen.findViewById<View>(R.id.verifyButton).performClick()

        awaitUntil { shadowOf(otpScreen).nextStartedActivity?.component?.className == EBillEmailOtpVerifySuccessfulActivity::class.java.name }
    }
}
