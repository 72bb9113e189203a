package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.services.RoamingApiServices
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepositoryImpl
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeRepositories
import com.evnorex.robi_airtel_super_app.ui.features.roaming.landing.GetRoamingVideoTipsUseCase
import com.evnorex.robi_airtel_super_app.ui.features.roaming.landing.RoamingLandingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testsupport.TestServer

// Job 67 (roaming landing): the landing shows the account's balance as the server keeps it.
@RunWith(RobolectricTestRunner::class)
class RoamingLandingTest {
    @Test
    fun landingShowsTheServersBalance() {
        val repositories = HomeRepositories()
        val roaming = RoamingRepositoryImpl(
            Retrofit.Builder().baseUrl(TestServer.server.url())
                .addConverterFactory(GsonConverterFactory.create(DataModule.provideGson())).build()
                .create(RoamingApiServices::class.java),
            repositories.preferences, repositories.profile, CoroutineScope(Dispatchers.IO), OkHttpCacheManager(OkHttpClient())
        )
        val viewModel = RoamingLandingViewModel(
            roaming, repositories.profile, GetRoamingVideoTipsUseCase(repositories.profile, repositories.preferences, roaming)
        )
        runBlocking { viewModel.getBalance(true) }

        val state = TestServer.server.state
        val balance = viewModel.uiState.value.balanceResponse
        assertNotNull(balance)
        assertEquals(state.account(state.defaultMsisdn).balance, balance!!.availableBalance!!.toDouble(), 0.01)
    }
}
