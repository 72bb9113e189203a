package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.services.RoamingApiServices
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepositoryImpl
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeRepositories
import com.evnorex.robi_airtel_super_app.ui.features.roaming.quota.RoamingQuotaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testsupport.TestServer

// Job 71 (roaming quota pop-up): the quota rows come from the server's roaming quota; the quota counts as exceeded exactly when no BDT quota is left.
@RunWith(RobolectricTestRunner::class)
class RoamingQuotaTest {
    @Test
    fun quotaRowsComeFromTheServer() {
        val repositories = HomeRepositories()
        val roaming = RoamingRepositoryImpl(
            Retrofit.Builder().baseUrl(TestServer.server.url())
                .addConverterFactory(GsonConverterFactory.create(DataModule.provideGson())).build()
                .create(RoamingApiServices::class.java),
            repositories.preferences, repositories.profile, CoroutineScope(Dispatchers.IO), OkHttpCacheManager(OkHttpClient())
        )
        val viewModel = RoamingQuotaViewModel(roaming)
        runBlocking { viewModel.getRoamingQuota() }

        val state = viewModel.uiState.value
        assertEquals(3, state.quotas.size)
        // exceeded exactly when the remaining BDT quota (the second row) is not above zero
        assertEquals((state.quotas[1].amount?.value ?: 0.0) <= 0.0, state.isQuotaExceeded)
    }
}
