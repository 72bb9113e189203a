/*
 * Buys a plan through SmartPlanPurchaseVM with a server-issued token, then checks both the
 * LiveData answer and the balance kept in the server's state.
 */
package net.solroza.airtelsc

import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.smart_plan_new.purchase.SmartPlanPurchaseVM
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// J25: an easy plan bought with the main balance goes to the stand-in server, which takes its price.
@RunWith(RobolectricTestRunner::class)
class LegacyEasyPlanPurchaseTest {

    @Test
    fun purchaseTakesThePriceFromTheBalance() {
        AppManager.init(ApplicationProvider.getApplicationContext())
        val msisdn = "8801812345641"
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken(msisdn))
        ApiClient.reset()
        // This is the server's live account object, so reading it after the purchase shows what
        // the server deducted.
        val account = TestServer.server.state.account(msisdn)
        account.balance = 500.0

        val vm = SmartPlanPurchaseVM()
        // The second argument is the price, passed as the string "120".
        vm.purchaseMyPlan("easy_plan_key", "120")

        awaitUntil { vm.planPurchaseLiveData.value != null }
        assertEquals(true, vm.planPurchaseLiveData.value!!.success)
        // Worked: 500.0 - 120 = 380.0, compared with a 0.001 tolerance because the balance is a
        // double.
        assertEquals(380.0, account.balance, 0.001)
    }
}
