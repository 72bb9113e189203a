package com.evnorex.robi_airtel_super_app.ui.features.usage_history

import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.UsageHistoryRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi

// Job 50 (usage history): the recharge history shows the server's recharges with their date, time and amount as displayed.
@RunWith(RobolectricTestRunner::class)
class UsageHistoryTest {
    @Test
    fun theRechargeHistoryListsTheServersRecharges() = runBlocking<Unit> {
        CommerceApi.signIn()
        val model = UsageHistoryViewModel(
            UsageHistoryRepositoryImpl(CommerceApi.service(AccountApiService::class.java)),
            ContactRepositoryImpl(ApplicationProvider.getApplicationContext(), Dispatchers.IO),
            CommerceApi.profileRepository(),
        )

        model.getRechargeHistory(emptyList())
        val rows = model.rechargeUiState.first { it != null }!!.items.filterNotNull()

        assertEquals(listOf("Recharge by bKash", "Recharge by card"), rows.map { it.title })
        assertEquals(listOf("Tk 100", "Tk 50"), rows.map { it.amount })
        assertEquals("10 Dec 2026", rows.first().date)
    }
}
