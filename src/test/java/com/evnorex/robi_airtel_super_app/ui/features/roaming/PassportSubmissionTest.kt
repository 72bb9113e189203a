/*
 * A Robolectric test builds the roaming repository on Retrofit, pointed at the test server and
 * decoding with the app's Gson. It takes its preferences and profile from HomeRepositories and
 * runs on an IO coroutine scope. It then drives the passport view model: field changes first, then
 * submission. The test reads the view model's uiState after each step, so each call must update
 * that state before it returns.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.services.RoamingApiServices
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepositoryImpl
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeRepositories
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportSubmissionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testsupport.TestServer

// Job 69 (passport submission): the form opens only with a passport number and a valid NID, and the submitted
// passport is answered by the server.
@RunWith(RobolectricTestRunner::class)
class PassportSubmissionTest {
    @Test
    fun validPassportIsSubmitted() {
        val repositories = HomeRepositories()
        val roaming = RoamingRepositoryImpl(
            Retrofit.Builder().baseUrl(TestServer.server.url())
                .addConverterFactory(GsonConverterFactory.create(DataModule.provideGson())).build()
                .create(RoamingApiServices::class.java),
            repositories.preferences, repositories.profile, CoroutineScope(Dispatchers.IO), OkHttpCacheManager(OkHttpClient())
        )
        val viewModel = PassportSubmissionViewModel(ApplicationProvider.getApplicationContext(), roaming)

        // The passport number is set first, so the button state below depends only on the NID.
        viewModel.onPassportChanged("A01234567")
        // A 5-digit NID leaves the button disabled.
        viewModel.onNidChanged("12345")
        assertFalse(viewModel.uiState.value.buttonEnabled)
        // With a 10-digit NID, the same passport number enables the button.
        viewModel.onNidChanged("1234567890")
        assertTrue(viewModel.uiState.value.buttonEnabled)

        // submitPassport is awaited in runBlocking, so the response must already be in the state
        // when the call returns.
        runBlocking { viewModel.submitPassport() }
        assertNotNull(viewModel.uiState.value.submissionResponse)
    }
}
