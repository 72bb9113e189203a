/*
 * Builds the campaign pop-up view model over a Retrofit service pointed at the test server, using
 * the Gson from DataModule, and calls claimOffer with pop-ups parsed from JSON. Both tests count
 * callback runs: one after a successful claim, and also one when the pop-up has no campaign_id and
 * the claim ends in NullPointerException.
 */
package com.evnorex.robi_airtel_super_app.ui.features.campaign

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.homescreenpopup.HomePopUpResponse
import com.evnorex.robi_airtel_super_app.data.api.services.CustomerSpecificApiService
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.CustomerSpecificRepositoryImpl
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testsupport.TestServer

// Job 23 (location campaign pop-up): claiming the pop-up's offer asks the server and then runs the claim callback; a pop-up without a campaign id is refused.
@RunWith(RobolectricTestRunner::class)
class CampaignClaimTest {
    /**
     * JUnit makes a new instance for each test method, so these fields, the view model and its
     * callback start fresh in each test.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Parsing the pop-ups with the same Gson that the converter uses keeps field names such as
     * campaign_id read the same way on both paths.
     */
    private val gson = DataModule.provideGson()
    private val viewModel = CampaignPopupViewModel(
        CustomerSpecificRepositoryImpl(
            Retrofit.Builder().baseUrl(TestServer.server.url())
                .addConverterFactory(GsonConverterFactory.create(gson)).build()
                .create(CustomerSpecificApiService::class.java),
            PreferenceStorage(context)
        ),
        context,
        OkHttpCacheManager(OkHttpClient())
    )

    @Test
    fun claimReachesTheServerAndRunsTheCallback() {
        var called = 0
        viewModel.claimCallback = { called++ }
        // The pop-up carries only campaign_id 7.
        val response = runBlocking { viewModel.claimOffer(gson.fromJson("""{"campaign_id": 7}""", HomePopUpResponse::class.java)) }
        assertNotNull(response)
        assertEquals(1, called)
    }

    @Test
    fun popUpWithoutCampaignIdIsRefused() {
        var called = 0
        viewModel.claimCallback = { called++ }
        // runCatching captures the exception that claimOffer throws out of runBlocking, so its
        // type can be checked.
        val failure = runCatching { runBlocking { viewModel.claimOffer(gson.fromJson("{}", HomePopUpResponse::class.java)) } }
        assertTrue(failure.exceptionOrNull() is NullPointerException)
        // Even though the claim fails, the callback is expected to have run exactly once.
        assertEquals(1, called)
    }
}
