/*
 * Calls EmergencyLoanViewModel.getLoanHistory directly with a server-issued token. It polls
 * loanHistoryLiveData until an answer arrives and checks success and that the response is a
 * LoanHistoryResponse.
 */
package net.solroza.airtelsc

import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.model.loan_history.LoanHistoryResponse
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.jhotpot_loan.EmergencyLoanViewModel
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// J26: the emergency loan screen's credit summary (loan history) is asked of the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyLoanHistoryTest {

    @Test
    fun loanHistoryLoads() {
        AppManager.init(ApplicationProvider.getApplicationContext())
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345662"))
        // The reset follows the token, as in the other server-backed tests.
        ApiClient.reset()

        val vm = EmergencyLoanViewModel()
        vm.getLoanHistory()

        awaitUntil { vm.loanHistoryLiveData.value != null }
        val answer = vm.loanHistoryLiveData.value!!
        assertEquals(true, answer.success)
        // The payload is under response here, not data as in the plan tests.
        assertTrue(answer.response is LoanHistoryResponse)
    }
}
