/*
 * Signs in, then calls getSSO and submitConsent with the same partner map on one SSOViewModel,
 * checking that ssoState starts null and is set once both calls have run.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sso

import com.evnorex.robi_airtel_super_app.data.api.services.SSOService
import com.evnorex.robi_airtel_super_app.data.repository.SSORepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 115 (partner SSO): the partner's status, then the customer's consent, both kept as the screen's state.
@RunWith(RobolectricTestRunner::class)
class SsoViewModelTest {
    @Test
    fun consentIsSentAndKept() = runBlocking {
        OperatorApi.signIn("01812345695")
        val viewModel = SSOViewModel(SSORepositoryImpl(OperatorApi.service(SSOService::class.java)))
        // A fresh view model holds no state before any call.
        assertNull(viewModel.ssoState.value)

        assertNotNull(viewModel.getSSO(mapOf("partner" to "bdtickets")))
        val consent = viewModel.submitConsent(mapOf("partner" to "bdtickets"), consent = true)

        assertNotNull(consent)
        // The state is read only after both calls, so this does not tell which of them set it.
        assertNotNull(viewModel.ssoState.value)
    }
}
