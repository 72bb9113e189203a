/*
 * Robolectric tests of RechargePaymentActivityNew, each opened with a RechargeBundleModel in its
 * BUNDLE_KEY_RECHARGE_MODEL extra after a TestServer token has been stored and ApiClient reset.
 * The first test checks the payable amount and the pack price panel for a pack purchase. The
 * second gives the account a default direct bKash payment account and taps pay. It then expects
 * QuickPaymentConfirmationDialog among the fragments both before and after recreate().
 */
package net.solroza.airtelsc

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.extension.localizeDigits
import net.solroza.airtelsc.model.RechargeBundleModel
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.recharge_payment.RechargePaymentActivityNew
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.RechargeScenarios
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import quickpayment.QuickPaymentConfirmationDialog
import testsupport.TestServer
import testsupport.Ui

// J21: paying for a pack through a recharge: the amount is rounded up to whole taka and the part left after the pack is shown.
@RunWith(RobolectricTestRunner::class)
class LegacyPackRechargeTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun rechargeForAPackShowsWhatGoesToTheBalance() {
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345663"))
        ApiClient.reset()

        // The amount is 99.2 with a pack price of 79. The expected total is 100, not 99, so the
        // amount is rounded up rather than to the nearest taka.
        val model = RechargeBundleModel("8801812345663", "99.2", RechargeScenarios.LOW_BALANCE, packPrice = "79", isRechargeForPackPurchase = true)
        val intent = Intent(context, RechargePaymentActivityNew::class.java).putExtra("BUNDLE_KEY_RECHARGE_MODEL", model)
        val screen = Robolectric.buildActivity(RechargePaymentActivityNew::class.java, intent).setup().get()

        assertEquals("৳ " + "100".localizeDigits(), screen.findViewById<TextView>(R.id.tvTotalPayableAmount).text.toString())
        // Only the panel's visibility is checked, not the figures in it.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.layoutPackPriceInfo).visibility)
    }

    // A rotation while the PIN-less payment confirmation shows recreates it.
    @Test
    fun pinlessPaymentConfirmationSurvivesARotation() {
        AppManager.init(context)
        val msisdn = "8801812345664"
        // The profile gains a payment_accounts array before the token is issued, so the account
        // already has this default direct bKash entry when the screen loads.
        TestServer.server.state.account(msisdn).profile.add("payment_accounts", JsonParser.parseString(
            """[{"type": "bkash", "masked_accnt_no": "01812***664", "default_choice": true, "payment_type": "direct"}]"""))
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken(msisdn))
        ApiClient.reset()
        LegacyGo.online()

        val model = RechargeBundleModel(msisdn, "50", RechargeScenarios.LOW_BALANCE)
        val intent = Intent(context, RechargePaymentActivityNew::class.java).putExtra("BUNDLE_KEY_RECHARGE_MODEL", model)
        // The controller is kept because recreate() swaps the activity; pay and shown call
        // screen.get() each time, so they read the current one.
        val screen = Robolectric.buildActivity(RechargePaymentActivityNew::class.java, intent).setup()
        val pay = { screen.get().findViewById<View>(R.id.btnRecharge) }
        assertTrue(Ui.waitFor { pay().isEnabled })
        pay().performClick()
        // The dialog is looked for among the fragment manager's fragments, so the check does not
        // depend on its window being drawn.
        val shown = { screen.get().supportFragmentManager.fragments.any { it is QuickPaymentConfirmationDialog } }
        assertTrue(Ui.waitFor { shown() })

        screen.recreate()
        assertTrue(Ui.waitFor { shown() })
    }
}
