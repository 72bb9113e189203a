package com.evnorex.robi_airtel_super_app.ui.features.vas

import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasActivateResponse
import com.evnorex.robi_airtel_super_app.data.api.services.VasApiService
import com.evnorex.robi_airtel_super_app.data.repository.VasRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.CommonState
import com.evnorex.robi_airtel_super_app.ui.features.vas.activate.VasActivateViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi

// Job 80 (VAS landing): the landing lists the services the server offers.
@RunWith(RobolectricTestRunner::class)
class VasLandingTest {
    @Test
    fun theLandingListsTheOfferedServices() = runBlocking<Unit> {
        val model = VasActivateViewModel(VasRepositoryImpl(CommerceApi.service(VasApiService::class.java)))

        val state = withTimeout(10_000) { model.vasLandingResponseFlow.first { it !is CommonState.Fetching } }
        val response = (state as? CommonState.Success<*>)?.data as VasActivateResponse?

        assertNotNull(state.toString(), response)
        assertTrue(response!!.items.orEmpty().map { it?.name }.containsAll(listOf("Cricket alerts", "Daily news")))
    }
}
