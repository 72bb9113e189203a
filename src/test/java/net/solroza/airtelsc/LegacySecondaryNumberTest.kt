package net.solroza.airtelsc

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.secondary_account_mgmt.secondary_number_mgmt.DialogAddSecondaryAccount
import net.solroza.airtelsc.ui.secondary_account_mgmt.secondary_number_mgmt.SecondaryNumberActivity
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.TestServer
import testsupport.awaitUntil

// Secondary numbers, legacy screen (J48): add a number with its OTP, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacySecondaryNumberTest {

    /** J48: the add dialog sends the number, takes the OTP the server sent, and the server adds the number. */
    @Test
    fun addsANumberWithItsOtp() {
        val msisdn = "8801812345693"
        val state = TestServer.server.state
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        AppManager.init(context)
        PreferenceManager.setAuthToken(state.issueToken(msisdn))
        ApiClient.reset()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })

        val intent = Intent(context, SecondaryNumberActivity::class.java).putExtra("shouldImmediatelyShowPopup", true)
        val screen = Robolectric.buildActivity(SecondaryNumberActivity::class.java, intent).setup().get()
        awaitUntil { shadowOf(Looper.getMainLooper()).idle(); screen.addAccountDialog?.isAdded == true }
        val dialog: DialogAddSecondaryAccount = screen.addAccountDialog!!
        val number = dialog.binding.layoutMobileNumber.inputViewMobileNumber
        typeDigits(number.findViewById(R.id.editText), "01812345694")
        Utils.isRapidClick(); Thread.sleep(600) // Utils' 500 ms rapid-click window starts at its first use
        number.findViewById<android.view.View>(R.id.buttonGo).performClick()

        awaitUntil { shadowOf(Looper.getMainLooper()).idle(); state.lastOtp(msisdn) != null && dialog.binding.layoutOtp.root.isShown }
        Thread.sleep(600)
        dialog.binding.layoutOtp.inputViewOtp.setOtp(state.lastOtp(msisdn))
        dialog.binding.layoutOtp.inputViewOtp.findViewById<android.view.View>(R.id.submitButton).performClick()
        // the server took the number: the add answer is a success and the dialog has closed for the success popup
        awaitUntil { screen.viewModel.addSecondaryAccountLiveData.value?.success == true && !dialog.isAdded }
    }
}
