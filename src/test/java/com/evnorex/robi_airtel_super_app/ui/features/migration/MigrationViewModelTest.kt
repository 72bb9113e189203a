package com.evnorex.robi_airtel_super_app.ui.features.migration

import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel.MigrationViewModel
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

// Job 97 (migrate to prepaid): the offers, then the confirmation data for one of them.
@RunWith(RobolectricTestRunner::class)
class MigrationViewModelTest {
    @Test
    fun offerEligibilityShowsTheNumberBalanceAndTerms() = runBlocking {
        TestServer.server.state.catalogues["migration"] = JsonParser.parseString(
            """{"paths": ["migration_packages"], "items": [{"id": 7, "title": "Prepaid Smart", "description": "Calls at 1 taka",
                "terms_and_conditions": ["The balance moves over"], "details": [{"title": "Validity", "summary": "30 days"}]}]}"""
        ).asJsonObject
        OperatorApi.signIn("01812345691")
        val viewModel = MigrationViewModel(OperatorApi.accountRepository(), OperatorApi.packageRepository(), OperatorApi.profileRepository())

        viewModel.getMigrationOffers()
        val dialog = viewModel.getEligibility(7)!!

        assertEquals("8801812345691", dialog.msisdn)
        assertEquals(100f, dialog.balance)
        assertEquals(listOf("Validity"), dialog.details.value.map { it.title })
        assertEquals(listOf("The balance moves over"), dialog.tnc.value)
        // an offer the list does not hold has no confirmation
        assertNull(viewModel.getEligibility(99))
    }
}
