package com.evnorex.robi_airtel_super_app.ui.features.migration

import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel.MigrationViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 97 (migrate to prepaid): the offers, then the confirmation data for one of them.
@RunWith(RobolectricTestRunner::class)
class MigrationViewModelTest {
    @Test
    fun offerEligibilityShowsTheNumberBalanceAndTerms() = runBlocking {
        OperatorApi.signIn("01812345691")
        val viewModel = MigrationViewModel(OperatorApi.accountRepository(), OperatorApi.packageRepository(), OperatorApi.profileRepository())

        viewModel.getMigrationOffers()
        val dialog = viewModel.getEligibility(7)!!

        assertEquals("8801812345691", dialog.msisdn)
        assertEquals(100f, dialog.balance)
        assertEquals(listOf("Validity", "Migration fee"), dialog.details.value.map { it.title })
        assertEquals(listOf("The balance moves over", "Packs bought before stay until they end"), dialog.tnc.value)
        // an offer the list does not hold has no confirmation
        assertNull(viewModel.getEligibility(99))
    }
}
