package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.services.RoamingApiServices
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepositoryImpl
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeRepositories
import com.evnorex.robi_airtel_super_app.ui.features.roaming.payment.RoamingPaymentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testsupport.TestServer
import testsupport.awaitUntil

// Job 70 (roaming top-up / bill payment): an amount under the minimum is refused; a valid one is sent to the
// payment stand-in, whose answer (the gateway hand-off with its invoice) reaches the screen's state.
@RunWith(RobolectricTestRunner::class)
class RoamingPaymentTest {
    @Test
    fun validAmountStartsAGatewayPayment() {
        val repositories = HomeRepositories()
        val roaming = RoamingRepositoryImpl(
            Retrofit.Builder().baseUrl(TestServer.server.url())
                .addConverterFactory(GsonConverterFactory.create(DataModule.provideGson())).build()
                .create(RoamingApiServices::class.java),
            repositories.preferences, repositories.profile, CoroutineScope(Dispatchers.IO), OkHttpCacheManager(OkHttpClient())
        )
        val viewModel = RoamingPaymentViewModel(repositories.profile, roaming)
        // The screen state is combined on the main thread: let it catch up after each step.
        fun state() = ShadowLooper.idleMainLooper().let { viewModel.uiState.value }
        runBlocking { viewModel.getRoamingStatus() }
        awaitUntil { state().roamingStatus != null } // the state is combined with the profile, read in the background
        val minimum = state().roamingStatus?.minimumPayableAmount ?: 0

        if (minimum > 0) {
            viewModel.updateAmount((minimum - 1).toString())
            assertFalse(state().isValidInput)
        }
        viewModel.updateAmount((minimum + 100).toString())
        awaitUntil { state().isValidInput }
        runBlocking { viewModel.initPayment() }

        awaitUntil { state().paymentInitiatorResponse != null }
        val response = state().paymentInitiatorResponse
        assertTrue(response.toString(), !response?.invoiceId.isNullOrEmpty())
        assertTrue(!response?.redirectUrl.isNullOrEmpty())
    }
}
