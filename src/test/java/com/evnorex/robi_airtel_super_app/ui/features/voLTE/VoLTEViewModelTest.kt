/*
 * Builds VoLTEViewModel over a repository on an OperatorApi service and OperatorApi preferences.
 * It checks that eligibility loads, that enabledState reads false at first, and that it reads true
 * once VoLTE is switched on.
 */
package com.evnorex.robi_airtel_super_app.ui.features.voLTE

import com.evnorex.robi_airtel_super_app.data.api.services.VoLTEService
import com.evnorex.robi_airtel_super_app.data.repository.VoLTERepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 112 (VoLTE): eligibility comes from the server; switching VoLTE on is confirmed by it.
@RunWith(RobolectricTestRunner::class)
class VoLTEViewModelTest {
    @Test
    fun switchingOnIsConfirmed() = runBlocking {
        val viewModel = VoLTEViewModel(VoLTERepositoryImpl(OperatorApi.service(VoLTEService::class.java)), OperatorApi.preferences())

        assertNotNull(viewModel.fetchVoLTEEligibility())
        assertEquals(false, viewModel.enabledState.value)
        // enabledState is read right after this call, so the switch state must already be updated
        // when setVoLTEEnableDisable returns.
        viewModel.setVoLTEEnableDisable(true)
        assertEquals(true, viewModel.enabledState.value)
    }
}
