/*
 * Calls updateDNDStatus through the DoNotDisturbViewModel's accountRepository on OperatorApi, once
 * enabling and once disabling. Each response is expected to report the requested state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.do_not_disturb

import com.evnorex.robi_airtel_super_app.data.api.dto.request.UpdateDNDStatusRequest
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 113 (do-not-disturb): the screen's toggle goes through its view model's repository to the server.
@RunWith(RobolectricTestRunner::class)
class DoNotDisturbTest {
    @Test
    fun toggleAnswersTheRequestedState() = runBlocking {
        val viewModel = DoNotDisturbViewModel(OperatorApi.accountRepository())

        // The safe call yields null when the response is null, and null equals neither true nor
        // false, so a missing response also fails.
        assertEquals(true, viewModel.accountRepository.updateDNDStatus(UpdateDNDStatusRequest(true))?.enable)
        assertEquals(false, viewModel.accountRepository.updateDNDStatus(UpdateDNDStatusRequest(false))?.enable)
    }
}
