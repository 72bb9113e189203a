package net.solroza.airtelsc

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.confirm_purchase.ConfirmPurchaseActivity
import net.solroza.airtelsc.ui.dashboard.offer.offer_success.SuccessPageActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.awaitUntil

// Pack purchase confirmation (J17) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyPackPurchaseTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J17: a data pack bought from the main balance is paid on the server and the success page opens. */
    @Test
    fun dataPackIsBoughtFromTheBalance() {
        val msisdn = "8801812345622"
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken(msisdn))
        GlobalVariable.pin = "1812345622"
        GlobalVariable.token = "prepaid"
        ApiClient.reset()
        val before = TestServer.server.state.account(msisdn).balance

        val intent = Intent(context, ConfirmPurchaseActivity::class.java)
            .putExtra("COMING_TO", "PURCHASE_DATA")
            .putExtra("PURCHASE_PARAMETERS", DataPackage(planId = "D1", name = "1 GB 3 Days", tariffWithVat = "49", validityText = "3 Days"))
        val screen = Robolectric.buildActivity(ConfirmPurchaseActivity::class.java, intent).setup().get()
        awaitUntil { screen.receipt != null }

        screen.findViewById<View>(R.id.purchasePack).performClick()

        awaitUntil { shadowOf(screen).nextStartedActivity?.component?.className == SuccessPageActivity::class.java.name }
        assertEquals(before - 49, TestServer.server.state.account(msisdn).balance, 0.001)
    }
}
