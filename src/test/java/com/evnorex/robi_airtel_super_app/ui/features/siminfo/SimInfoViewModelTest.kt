/*
 * Runs SimInfoViewModel over a SimInfoRepositoryImpl built on OperatorApi's service, signing in a
 * different number per test. One test reads the SIMs registered on NID 1234, the other one SIM's
 * detail rows.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo

import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.services.SimInfoApiService
import com.evnorex.robi_airtel_super_app.data.repository.SimInfoRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Jobs 95-96 (SIMs on my NID, SIM details): the registered SIMs by operator, then one SIM's details.
@RunWith(RobolectricTestRunner::class)
class SimInfoViewModelTest {
    /**
     * Builds a new view model per call, with OperatorApi's repositories and preferences and the
     * Robolectric application context.
     */
    private fun viewModel() = SimInfoViewModel(
        SimInfoRepositoryImpl(OperatorApi.service(SimInfoApiService::class.java)), OperatorApi.profileRepository(),
        OperatorApi.packageRepository(), OperatorApi.preferences(), ApplicationProvider.getApplicationContext(),
    )

    @Test
    fun registeredSimsAreListedByOperator() = runBlocking {
        // the stand-in's SIMs on NID 1234 (data/sims.json)
        OperatorApi.signIn("01812345700")

        val sims = viewModel().getBiometricSimList("1234")!!.simUiModels

        // Whole lists are compared, so operators and types must come back in this order.
        assertEquals(listOf("Robi", "Airtel", "Grameenphone"), sims.map { it.operator })
        assertEquals(listOf("prepaid", "postpaid", "prepaid"), sims.map { it.type })
    }

    @Test
    fun aSimInServiceShowsAsActive() = runBlocking {
        OperatorApi.signIn("01812345702")

        val rows = viewModel().getSimDetailsForNativeOperator("8801812345702").simInfoList

        // Rows are picked by id rather than position, so their order in simInfoList does not
        // affect the checks.
        assertEquals("8801812345702", rows.first { it.id == 0 }.type)
        assertEquals(true, rows.first { it.id == 1 }.status)
    }
}
