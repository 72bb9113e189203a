package net.solroza.airtelsc

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.extension.localizeDigits
import net.solroza.airtelsc.model.RechargeBundleModel
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.recharge_payment.RechargePaymentActivityNew
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.RechargeScenarios
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

// J21: paying for a pack through a recharge: the amount is rounded up to whole taka and the part left after the pack is shown.
@RunWith(RobolectricTestRunner::class)
class LegacyPackRechargeTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun rechargeForAPackShowsWhatGoesToTheBalance() {
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345663"))
        ApiClient.reset()

        val model = RechargeBundleModel("8801812345663", "99.2", RechargeScenarios.LOW_BALANCE, packPrice = "79", isRechargeForPackPurchase = true)
        val intent = Intent(context, RechargePaymentActivityNew::class.java).putExtra("BUNDLE_KEY_RECHARGE_MODEL", model)
        val screen = Robolectric.buildActivity(RechargePaymentActivityNew::class.java, intent).setup().get()

        assertEquals("৳ " + "100".localizeDigits(), screen.findViewById<TextView>(R.id.tvTotalPayableAmount).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.layoutPackPriceInfo).visibility)
    }
}
