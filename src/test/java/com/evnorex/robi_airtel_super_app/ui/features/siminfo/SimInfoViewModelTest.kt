package com.evnorex.robi_airtel_super_app.ui.features.siminfo

import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.services.SimInfoApiService
import com.evnorex.robi_airtel_super_app.data.repository.SimInfoRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

// Jobs 95-96 (SIMs on my NID, SIM details): the registered SIMs by operator, then one SIM's details.
@RunWith(RobolectricTestRunner::class)
class SimInfoViewModelTest {
    private fun viewModel() = SimInfoViewModel(
        SimInfoRepositoryImpl(OperatorApi.service(SimInfoApiService::class.java)), OperatorApi.profileRepository(),
        OperatorApi.packageRepository(), OperatorApi.preferences(), ApplicationProvider.getApplicationContext(),
    )

    @Test
    fun registeredSimsAreListedByOperator() = runBlocking {
        TestServer.server.state.catalogues["sims"] = JsonParser.parseString(
            """{"paths": ["biometric_sim_list"], "items": [
                {"operator": "Robi", "msisdn": "8801812345700", "identifier": "1", "payType": "prepaid"},
                {"operator": "Other", "msisdn": "8801712345701", "identifier": "2", "payType": "postpaid"}]}"""
        ).asJsonObject
        OperatorApi.signIn("01812345700")

        val sims = viewModel().getBiometricSimList("1234")!!.simUiModels

        assertEquals(listOf("Robi", "Other"), sims.map { it.operator })
        assertEquals(listOf("prepaid", "postpaid"), sims.map { it.type })
    }

    @Test
    fun aSimInServiceShowsAsActive() = runBlocking {
        OperatorApi.signIn("01812345702")

        val rows = viewModel().getSimDetailsForNativeOperator("8801812345702").simInfoList

        assertEquals("8801812345702", rows.first { it.id == 0 }.type)
        assertEquals(true, rows.first { it.id == 1 }.status)
    }
}
