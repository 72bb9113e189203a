/*
 * One Robolectric test of RechargeOfferPurchaseActivity, opened with a SingleRechargeOffer in its
 * tapped_recharge_offer extra. Setup signs a number in, sets GlobalVariable.pin, resets ApiClient
 * and gives the shadow active network the INTERNET capability. The test checks the pack name and
 * discount, then lays the payment methods list out so its rows exist and taps the second method
 * and then Pay. It expects BKashPortWalletActivity with a URL containing /pay/, while TestServer's
 * last invoice remains unpaid.
 */
package net.solroza.airtelsc

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.extension.formatPrice
import net.solroza.airtelsc.model.recharge_offer.RechargeOffersResponse
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.dashboard.offer.recharge_offers.purchase.RechargeOfferPurchaseActivity
import net.solroza.airtelsc.ui.recharge_bkash_port_wallet.BKashPortWalletActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.TestServer
import testsupport.awaitUntil

// Recharge offer purchase (J13) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyRechargeOfferPurchaseTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J13: the offer Just for you hands over is shown; paying by card opens the gateway page of an unpaid invoice. */
    @Test
    fun offerIsShownAndPayingOpensAnUnpaidInvoice() {
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345633"))
        GlobalVariable.pin = "1812345633"
        ApiClient.reset()
        // The shadow ConnectivityManager gets a NetworkCapabilities with INTERNET for the active
        // network, so a connection check based on these capabilities finds one.
        val cm = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })

        val offer = RechargeOffersResponse.SingleRechargeOffer(
            packId = "R1", packName = "30 GB 30 Days", regularPrice = "500", discountedPrice = "450", validityText = "30 Days"
        )
        val intent = Intent(context, RechargeOfferPurchaseActivity::class.java).putExtra("tapped_recharge_offer", offer)
        val screen = Robolectric.buildActivity(RechargeOfferPurchaseActivity::class.java, intent).setup().get()
        assertEquals("30 GB 30 Days", screen.findViewById<TextView>(R.id.tvPackName).text.toString())
        // A regular price of 500 less a discounted price of 450 leaves 50, shown as the discount
        // after formatPrice with a minus sign and the taka sign.
        assertEquals("-৳" + "50".formatPrice(), screen.findViewById<TextView>(R.id.tvDiscount).text.toString())

        // The methods of PortWallet: bank, card, mobile banking; pay by card.
        val methods = screen.findViewById<RecyclerView>(R.id.rvPaymentMethods)
        assertEquals(3, methods.adapter!!.itemCount)
        // measure and layout give the RecyclerView a size so it creates its row views; before a
        // layout pass it has no children, and getChildAt(1) would have nothing to return.
        methods.measure(1080, 1920)
        methods.layout(0, 0, 1080, 1920)
        methods.getChildAt(1).performClick()
        Utils.isRapidClick(); Thread.sleep(600) // Utils' 500 ms rapid-click window: the pay tap must not fall in it
        screen.findViewById<View>(R.id.btnPay).performClick()

        // peekNextStartedActivity only looks, so the wait leaves the intent in place for
        // nextStartedActivity on the next line.
        awaitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(BKashPortWalletActivity::class.java.name, started.component?.className)
        assertTrue(started.getStringExtra("KEY_URL_TO_LOAD")!!.contains("/pay/"))
        // The invoice made by Pay is read from TestServer's state; unpaid shows that opening the
        // gateway page does not settle it.
        assertTrue(TestServer.server.state.invoices.values.last().get("payment_status").asString == "unpaid")
    }
}
