package net.solroza.airtelsc

import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.model.instant_payments.InstantPaymentsAccountsResponse
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.instant_payments.dashboard.InstantPaymentsViewModel
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// J23: the saved payment methods are asked of the stand-in server; a number that linked no wallet has none.
@RunWith(RobolectricTestRunner::class)
class LegacySavedPaymentMethodsTest {

    @Test
    fun aNewNumberHasNoSavedMethods() {
        AppManager.init(ApplicationProvider.getApplicationContext())
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345642"))
        ApiClient.reset()

        val vm = InstantPaymentsViewModel()
        vm.fetchPaymentAccounts()

        awaitUntil { vm.paymentAccountsLiveData.value != null }
        val answer = vm.paymentAccountsLiveData.value!!
        assertEquals(true, answer.success)
        assertTrue((answer.data as InstantPaymentsAccountsResponse?)?.paymentAccounts.isNullOrEmpty())
    }
}
