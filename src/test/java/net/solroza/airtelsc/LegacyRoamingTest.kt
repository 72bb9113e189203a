/*
 * Drives the roaming payment web view and the roaming bill details screen straight from activities
 * that Robolectric builds, without going through the launcher. Each payment test builds an intent
 * with a gateway address and a redirect address. It then hands the web view's client a redirect
 * request made by redirect() and checks how the screen finishes. The successful return asks the
 * test server for the outcome before it finishes with RESULT_OK, while the declined bill payment
 * finishes at once with extra_success false. The bill test passes a BillSummary as an extra and
 * compares the shown data charge with the app's own formatting of it.
 */
package net.solroza.airtelsc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.model.BillHistoryModel
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.roaming.roaming_bill.RoamingBillDetailsActivity
import net.solroza.airtelsc.ui.roaming.roaming_payment.RoamingPaymentActivity
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.awaitUntil

// Roaming payment web view (J39) and bill details (J41); the payment against the stand-in server (J42's transfer: LegacyRoamingSimByUseTest).
@RunWith(RobolectricTestRunner::class)
class LegacyRoamingTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Builds the smallest WebResourceRequest that shouldOverrideUrlLoading needs: a main-frame GET
     * redirect with no gesture and no headers, so the address is the only thing that differs
     * between tests.
     */
    private fun redirect(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** J39: the gateway's return to the redirect address asks the server for the outcome and hands it back. */
    @Test
    fun gatewayReturnAsksTheServerAndReturnsTheOutcome() {
        // The order matters: AppManager.init comes before PreferenceManager stores a token that
        // the test server issued for this number, and ApiClient.reset comes after, so the outcome
        // query is made by a client set up once that sign-in is stored.
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345622"))
        ApiClient.reset()
        val intent = Intent(context, RoamingPaymentActivity::class.java)
            .putExtra("url_to_load", "https://gateway.test/pay/1").putExtra("redirect_url", "https://app.test/roaming/return")
        val screen = Robolectric.buildActivity(RoamingPaymentActivity::class.java, intent).setup().get()
        val web = screen.findViewById<WebView>(R.id.webView)
        val back = redirect("https://app.test/roaming/return?status=done")

        // A true result means the client handled the redirect itself instead of letting the web
        // view load it. The outcome query runs asynchronously, which is why the test waits for
        // isFinishing.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, back))
        awaitUntil { screen.isFinishing }
        // The server records the callback on an invoice, so finding payment_callback in any
        // invoice's JSON shows that the screen reached the server.
        assertTrue(TestServer.server.state.invoices.values.any { it.toString().contains("payment_callback") })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.hasExtra("extra_success"))
    }

    /** J39: a declined bill payment's return to the redirect address closes the screen with a failure. */
    @Test
    fun declinedBillPaymentReturnsAFailure() {
        AppManager.init(context)
        val intent = Intent(context, RoamingPaymentActivity::class.java).putExtra("url_to_load", "https://gateway.test/pay/2")
            .putExtra("redirect_url", "https://app.test/roaming/return").putExtra("is_from_bill_payment", true)
        val screen = Robolectric.buildActivity(RoamingPaymentActivity::class.java, intent).setup().get()
        val web = screen.findViewById<WebView>(R.id.webView)
        val back = redirect("https://app.test/roaming/return?status=DECLINED")

        // Unlike the successful return, isFinishing is asserted here without awaitUntil, so the
        // declined status must close the screen within the callback itself.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, back))
        assertTrue(screen.isFinishing)
        // The default of true makes a missing extra fail this assertion, so extra_success must be
        // present and false.
        assertFalse(shadowOf(screen).resultIntent.getBooleanExtra("extra_success", true))
    }

    /** J41: a bill's details show its charges. */
    @Test
    fun billDetailsShowTheCharges() {
        AppManager.init(context) // before the first PreferenceManager use, which keeps what it finds
        val bill = BillHistoryModel.BillSummary(billDate = "2026-04-30", billAmount = "1200", dataCharge = "450.5")
        val intent = Intent(context, RoamingBillDetailsActivity::class.java).putExtra("roaming_bill_details", bill)
        val screen = Robolectric.buildActivity(RoamingBillDetailsActivity::class.java, intent).setup().get()

        // The expected text is built from the same taka_sign string and formatAmount extension the
        // screen uses, so the check holds whatever formatAmount produces for 450.5.
        assertEquals(screen.getString(R.string.taka_sign) + "450.5".formatAmount(), screen.findViewById<TextView>(R.id.dataChargeText).text.toString())
    }
}
