/*
 * Drives PaymentProcessor with a BkashPaymentStrategy directly, with no activity. A number is
 * signed in through a TestServer token, ApiClient is reset, and process is given a callback that
 * stores the PaymentResult. The test waits for that callback, then checks that the result
 * succeeded and that checkoutUrl contains /pay/.
 */
package net.solroza.airtelsc

import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.recharge_payment.payment.BkashPaymentStrategy
import net.solroza.airtelsc.ui.recharge_payment.payment.PaymentProcessor
import net.solroza.airtelsc.ui.recharge_payment.payment.PaymentResult
import net.solroza.airtelsc.ui.recharge_payment.payment.RechargeInput
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// Recharge paid through the bKash checkout: the recharge list goes to the stand-in gateway.
@RunWith(RobolectricTestRunner::class)
class LegacyRechargeCheckoutTest {

    /** A bKash checkout for a recharge comes back with the gateway's checkout page, unpaid. */
    @Test
    fun bkashCheckoutGivesTheGatewayPage() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345631"))
        ApiClient.reset()

        // The callback writes this and awaitUntil polls it; null means the callback has not run
        // yet.
        var result: PaymentResult? = null
        // One RechargeInput of 50 for the signed-in number itself.
        PaymentProcessor(BkashPaymentStrategy(rechargeInputs = listOf(RechargeInput("8801812345631", 50))))
            .process { result = it }

        awaitUntil { result != null }
        assertEquals(true, result!!.success)
        // orEmpty turns a null checkoutUrl into a failed contains check instead of a
        // NullPointerException.
        assertTrue(result!!.checkoutUrl.orEmpty().contains("/pay/"))
    }
}
