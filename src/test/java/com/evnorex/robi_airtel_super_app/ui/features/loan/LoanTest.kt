package com.evnorex.robi_airtel_super_app.ui.features.loan

import com.evnorex.robi_airtel_super_app.data.api.dto.request.loan.LoanApplyRequest
import com.evnorex.robi_airtel_super_app.data.api.services.BillingApiService
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepositoryImpl
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// Job 49 (Jhotpot loan): the loan page lists the balance loans on offer; taking one credits the
// balance with its amount and leaves it due, so a second loan is refused.
@RunWith(RobolectricTestRunner::class)
class LoanTest {
    @Test
    fun takenLoanIsCreditedAndFallsDue() {
        val msisdn = "01800000049"
        OperatorApi.signIn(msisdn)
        val billing = BillingRepositoryImpl(
            OperatorApi.service(BillingApiService::class.java), Dispatchers.IO, OkHttpCacheManager(OkHttpClient())
        )
        val viewModel = LoanViewModel(OperatorApi.profileRepository(), billing)

        // Collecting the page state loads the loan offers from the server.
        var state: LoanUiState = LoanUiState.Loading
        val watcher = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.loanState.collect { state = it } }
        awaitUntil { state !is LoanUiState.Loading }
        watcher.cancel()
        val items = (state as LoanUiState.Success).data.balance?.items
        assertTrue(!items.isNullOrEmpty())
        val band = items!!.first()

        val before = TestServer.server.state.account(msisdn).balance
        runBlocking { billing.callLoanProvision(LoanApplyRequest(bandId = band.bandName)) }
        assertEquals(before + (band.amount?.value ?: 0f), TestServer.server.state.account(msisdn).balance, 0.001)

        val again = runCatching { runBlocking { billing.callLoanProvision(LoanApplyRequest(bandId = band.bandName)) } }
        assertEquals(before + (band.amount?.value ?: 0f), TestServer.server.state.account(msisdn).balance, 0.001)
        assertTrue(again.isFailure || again.getOrNull()?.data == null)
    }
}
