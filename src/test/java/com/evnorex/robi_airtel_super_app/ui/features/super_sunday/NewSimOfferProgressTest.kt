/*
 * Checks the new-SIM offer against the shared test server through a NewSimOfferViewModel built per
 * test. The progress days come from the server's "newsim" catalogue; one test reads them through
 * the view model, one through GetNewSimOfferUseCase after marking the account eligible, and one
 * with the catalogue taken away. Each test that changes shared server data restores it in finally.
 */
package com.evnorex.robi_airtel_super_app.ui.features.super_sunday

import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepositoryImpl
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.domain.usecase.GetNewSimOfferUseCase
import com.evnorex.robi_airtel_super_app.domain.usecase.NewSimOfferState
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeRepositories
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testsupport.CommerceApi
import testsupport.TestServer

// Job 35 (new-SIM offer card): the day-by-day progress comes from the server; only the current day, when it is a claim day, can be claimed.
@RunWith(RobolectricTestRunner::class)
class NewSimOfferProgressTest {
    /**
     * A profile can be passed in so the use case and the repository share one that has already
     * been refreshed.
     */
    private fun viewModel(profile: ProfileRepositoryImpl = HomeRepositories().profile): NewSimOfferViewModel {
        // The Retrofit client uses the app's Gson from DataModule, so responses are parsed as the
        // app parses them.
        val accounts = Retrofit.Builder().baseUrl(TestServer.server.url())
            .addConverterFactory(GsonConverterFactory.create(DataModule.provideGson())).build()
            .create(AccountApiService::class.java)
        return NewSimOfferViewModel(
            NewSimOfferRepositoryImpl(
                accounts, PreferenceStorage(ApplicationProvider.getApplicationContext()), profile, OkHttpCacheManager(OkHttpClient())
            )
        )
    }

    @Test
    fun currentClaimDayIsEligible() {
        val viewModel = viewModel()
        runBlocking { viewModel.getNewSimOffers() }

        val state = viewModel.uiState.value
        assertEquals("Day 2", state.day)
        assertEquals(3, state.totalDay)
        // Zero-based: "Day 2" of 3 days is index 1.
        assertEquals(1, state.currentDayIndex)
        assertEquals(RewardClaimStatus.EligibleForClaim, state.rewardClaimStatus)
    }

    @Test
    fun anEligibleUserGetsTheOfferOnItsCurrentDay() {
        CommerceApi.signIn()
        val account = CommerceApi.account
        account.profile.addProperty("is_eligible_for_new_sim_offer", true)
        try {
            val profile = HomeRepositories().profile
            // Reloads the profile with the new flag before the use case reads it.
            runBlocking { profile.getProfile(true) }
            val offers = GetNewSimOfferUseCase(viewModel(profile).newSimOfferRepository, profile)
            // Only the first state emitted is checked.
            val state = runBlocking { offers().first() }
            assertEquals(1, (state as NewSimOfferState.Eligible).currentDaySlotIndex)
            assertEquals(RewardClaimStatus.EligibleForClaim, state.claimStatus)
        } finally {
            // Removes the flag so later tests see the account as before.
            account.profile.remove("is_eligible_for_new_sim_offer")
        }
    }

    @Test
    fun withoutProgressDaysNothingCanBeClaimed() {
        val catalogues = TestServer.server.state.catalogues
        // remove returns the old value, or null when there was none, which is why the restore in
        // finally is guarded.
        val days = catalogues.remove("newsim")
        try {
            val viewModel = viewModel()
            runBlocking { viewModel.getNewSimOffers() }
            // With no days there is nothing to claim.
            assertEquals(0, viewModel.uiState.value.totalDay)
            assertEquals(RewardClaimStatus.NotEligibleForClaim, viewModel.uiState.value.rewardClaimStatus)
        } finally {
            if (days != null) catalogues["newsim"] = days
        }
    }
}
