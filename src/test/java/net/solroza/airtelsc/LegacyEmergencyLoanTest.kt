package net.solroza.airtelsc

import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.model.LoanResponse
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.jhotpot_loan.take_loan.TakeLoanViewModel
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// J26: the emergency loan packs are asked of the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyEmergencyLoanTest {

    @Test
    fun loanPacksLoad() {
        AppManager.init(ApplicationProvider.getApplicationContext())
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345643"))
        ApiClient.reset()

        val vm = TakeLoanViewModel()
        vm.getLoanData()

        awaitUntil { vm.loanDataLiveData.value != null }
        val answer = vm.loanDataLiveData.value!!
        assertEquals(true, answer.success)
        assertTrue(answer.data is LoanResponse)
    }
}
