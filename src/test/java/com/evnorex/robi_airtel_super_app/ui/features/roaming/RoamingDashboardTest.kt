/*
 * A Robolectric test gives the test server a one-item roaming pack catalogue and builds the
 * roaming repository against it. It builds the dashboard view model from that repository and
 * HomeRepositories' profile and auth helpers. It hands the view model a roaming status directly,
 * without fetching one. It checks that the status's minimum payment and unit reach their flows,
 * and that the pack list is loaded from the server.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.RoamingStatusResponse
import com.evnorex.robi_airtel_super_app.data.api.services.RoamingApiServices
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepositoryImpl
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeRepositories
import com.evnorex.robi_airtel_super_app.ui.features.roaming.landing.RoamingDashBoardViewModel
import com.google.gson.JsonParser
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

// Job 67 (roaming dashboard): a roaming status fills the dashboard: its minimum payment and unit, and the roaming
// packs the server offers.
@RunWith(RobolectricTestRunner::class)
class RoamingDashboardTest {
    @Test
    fun statusFillsTheDashboard() {
        // Storing this catalogue under "roaming_pack_list" replaces the pack list the server
        // returns. The entry stays in the server's state after the test, and the end-to-end
        // roaming tests remove this key before they sign in.
        TestServer.server.state.catalogues["roaming_pack_list"] = JsonParser.parseString(
            """{"paths": ["roaming_pack_list"], "items": [
                {"id": "RG1", "pack_id": "RG1", "offer_id": "RG1", "name": "Global 3 GB 15 Days", "title": "Global 3 GB", "pack_type": "roaming",
                 "type": "roaming", "provider": "roaming", "searchable": true, "giftable": false, "tag": "ALL", "heading": "Global", "special": false}]}"""
        ).asJsonObject
        val repositories = HomeRepositories()
        val roaming = RoamingRepositoryImpl(
            Retrofit.Builder().baseUrl(TestServer.server.url())
                .addConverterFactory(GsonConverterFactory.create(DataModule.provideGson())).build()
                .create(RoamingApiServices::class.java),
            repositories.preferences, repositories.profile, CoroutineScope(Dispatchers.IO), OkHttpCacheManager(OkHttpClient())
        )
        val viewModel = RoamingDashBoardViewModel(roaming, repositories.profile, repositories.authUtils)
        // The status is inactive, with a minimum of 700 "usd". Because updateOnRoamingStatus is
        // awaited here, the flows read below must already be set when it returns.
        runBlocking { viewModel.updateOnRoamingStatus(RoamingStatusResponse(isActive = false, minimumPayableAmount = 700, unit = "usd")) }

        assertEquals(700, viewModel.minimumPayableAmountFlow.value)
        assertEquals("usd", viewModel.unitFlow.value)
        // The check reads each item's name ("Global 3 GB 15 Days"), not its title ("Global 3 GB").
        // A null pack response or item list becomes an empty list, which fails the comparison.
        assertEquals(listOf("Global 3 GB 15 Days"), viewModel.roamingPacksFlow.value?.items.orEmpty().map { it?.name })
    }
}
