package com.evnorex.robi_airtel_super_app.ui.features.app_referral

import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

// Job 110 (app referral): the customer's referral link and the friends referred so far.
@RunWith(RobolectricTestRunner::class)
class ReferralViewModelTest {
    @Test
    fun referredFriendsAreListedWithTheirBenefit() = runBlocking {
        TestServer.server.state.catalogues["referrals"] = JsonParser.parseString(
            """{"paths": ["referral_list"], "items": [
                {"name": "Rahim", "msisdn": "8801812345697", "benefit_text": "1GB 7 Days", "acceptance_date": "10/09/2026", "is_availed": true},
                {"name": "Karim", "msisdn": "8801812345698", "benefit_text": "1GB 7 Days", "acceptance_date": "11/09/2026", "is_availed": false}]}"""
        ).asJsonObject
        OperatorApi.signIn("01812345696")
        val viewModel = ReferralViewModel(
            OperatorApi.accountRepository(), ContactRepositoryImpl(ApplicationProvider.getApplicationContext(), Dispatchers.IO),
        )

        viewModel.fetchReferralLink()
        viewModel.fetchReferralList()

        assertNotNull(viewModel.referralLink.value)
        assertEquals(listOf("Rahim", "Karim"), viewModel.referralItems.value.value.map { it.name })
        assertEquals(listOf(true, false), viewModel.referralItems.value.value.map { it.isAvailed })
    }
}
