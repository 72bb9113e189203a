package net.solroza.airtelsc

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.custom_view.PinInputView
import net.solroza.airtelsc.model.robicash.billdetails.BillDetails
import net.solroza.airtelsc.model.robicash.billdetails.BillDetailsNew
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.utility_bill.UtilityBillActivity
import net.solroza.airtelsc.ui.utility_bill.fragment.UtilityBillDetailsFragment
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import testsupport.TestServer
import testsupport.awaitUntil

// Utility bill payment with RobiCash (J31) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyUtilityBillTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J31: a checked DESCO bill paid with the RobiCash PIN is not paid at the stand-in wallet: its answer is shown. */
    @Test
    fun walletPaymentEndsUnpaid() {
        TestServer.server // started before the app first reads its address (BuildConfig)
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345633"))
        ApiClient.reset()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val screen = Robolectric.buildActivity(UtilityBillActivity::class.java).setup().get()

        // the bill as the account step hands it on
        val bill = BillDetailsNew(success = true, billDetails = BillDetails(name = "A. Rahman", billNo = "D-1001", month = "Nov", total = "850"))
        val details = UtilityBillDetailsFragment.newInstance().apply {
            arguments = Bundle().apply {
                putString("Provider", "desco")
                putSerializable(BillDetailsNew::class.java.simpleName, bill)
                putString("acc_no", "12345")
            }
        }
        screen.supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, details).commitNow()
        details.requireView().findViewById<View>(R.id.btnPay).performClick()

        var pinDialog: DialogFragment? = null
        awaitUntil { pinDialog = screen.supportFragmentManager.findFragmentByTag("DialogRobiCashPin") as? DialogFragment; pinDialog?.dialog != null }
        val pinView = pinDialog!!.dialog!!.findViewById<PinInputView>(R.id.pinView)
        (pinView.getChildAt(0) as EditText).setText("1234")
        Utils.isRapidClick()
        Thread.sleep(600) // Utils.isRapidClick ignores a tap within 500 ms of the last one
        pinDialog!!.dialog!!.findViewById<View>(R.id.btnConfirm).performClick()

        try {
            awaitUntil { ShadowToast.getTextOfLatestToast() == "Payment not completed" }
        } catch (e: IllegalStateException) {
            throw AssertionError("no unpaid answer shown; last toast: ${ShadowToast.getTextOfLatestToast()}", e)
        }
    }
}
