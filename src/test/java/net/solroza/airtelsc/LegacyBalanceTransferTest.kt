package net.solroza.airtelsc

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.custom_view.CustomInputView
import net.solroza.airtelsc.custom_view.MobileNumberInputView
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.otp.DialogOtpVerify
import net.solroza.airtelsc.ui.transfer_balance.TransferBalanceActivity
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.TestServer
import testsupport.awaitUntil
import java.time.Duration

// Balance transfer with OTP (J32) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyBalanceTransferTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J32: the amount sent to a number leaves the balance once the code the server sent is entered. */
    @Test
    fun codeConfirmsTheTransfer() {
        val msisdn = "8801812345633"
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken(msisdn))
        ApiClient.reset()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val account = TestServer.server.state.account(msisdn)
        val before = account.balance

        val screen = Robolectric.buildActivity(TransferBalanceActivity::class.java).setup().get()
        typeDigits(screen.findViewById<MobileNumberInputView>(R.id.mobileNumberInput).findViewById(R.id.editText), "01812345644")
        screen.findViewById<CustomInputView>(R.id.amountInput).setText("20")
        screen.findViewById<CheckBox>(R.id.termsCheckBox).isChecked = true
        screen.findViewById<View>(R.id.submitButton).performClick()

        var dialog: DialogOtpVerify? = null
        awaitUntil { dialog = screen.supportFragmentManager.findFragmentByTag("DialogOtpVerify") as? DialogOtpVerify; dialog?.isResumed == true }
        dialog!!.autoFillOtp(account.otp!!) // as the SMS reader does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        awaitUntil { account.balance == before - 20 }
    }
}
