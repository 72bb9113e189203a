package net.solroza.airtelsc

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.model.elite_offers.Offer
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.confirm_purchase.ConfirmTreatPurchaseActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// J18: a treat (elite) upgrade paid from the main balance: the receipt holds the balance, and the purchase reaches the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyTreatPurchaseTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun treatUpgradeIsBoughtFromTheMainBalance() {
        val msisdn = "8801812345671"
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken(msisdn))
        ApiClient.reset()
        val account = TestServer.server.state.account(msisdn)
        val before = account.balance
        GlobalVariable.token = "prepaid"
        try {
            val offer = Offer(planId = "O1", title = "3 GB 3 Days", price = "64", validityText = "3 Days", category = "pro")
            val intent = Intent(context, ConfirmTreatPurchaseActivity::class.java)
                .putExtra("COMING_TO", "PURCHASE_TREAT").putExtra("PURCHASE_PARAMETERS", offer)
            val screen = Robolectric.buildActivity(ConfirmTreatPurchaseActivity::class.java, intent).setup().get()

            awaitUntil { screen.receiptModel != null }
            assertEquals(before, screen.receiptModel!!.availableBalanceOrLimit.toDouble(), 0.01)
            assertEquals(before - 64, screen.receiptModel!!.remainingBalanceOrLimit.toDouble(), 0.01)

            screen.findViewById<View>(R.id.btnPurchase).performClick()
            awaitUntil { screen.supportFragmentManager.findFragmentByTag("ShowSingleButtonPopUpDialog") != null }
            assertEquals(before - 64, account.balance, 0.01)
            assertNotNull(account.packs.firstOrNull { it.get("id").asString == "O1" })
        } finally {
            GlobalVariable.token = ""
        }
    }
}
