package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.services.RoamingApiServices
import com.google.gson.JsonParser
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepositoryImpl
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeRepositories
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details.CountryDetailsViewModel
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

// Job 72 (country details): the packs offered for a country are the ones the server lists for it.
@RunWith(RobolectricTestRunner::class)
class CountryDetailsTest {
    @Test
    fun countryPacksComeFromTheServer() {
        TestServer.server.state.catalogues["country_packs"] = JsonParser.parseString(
            """{"paths": ["country_wise_roaming_packs"], "items": [
                {"id": "RI1", "pack_id": "RI1", "offer_id": "RI1", "name": "India 2 GB 7 Days", "title": "India 2 GB", "pack_type": "roaming",
                 "type": "roaming", "provider": "roaming", "searchable": true, "giftable": false, "tag": "IN", "heading": "India", "special": false},
                {"id": "RT1", "pack_id": "RT1", "offer_id": "RT1", "name": "Thailand 1 GB 3 Days", "title": "Thailand 1 GB", "pack_type": "roaming",
                 "type": "roaming", "provider": "roaming", "searchable": true, "giftable": false, "tag": "TH", "heading": "Thailand", "special": false}]}"""
        ).asJsonObject
        val repositories = HomeRepositories()
        val roaming = RoamingRepositoryImpl(
            Retrofit.Builder().baseUrl(TestServer.server.url())
                .addConverterFactory(GsonConverterFactory.create(DataModule.provideGson())).build()
                .create(RoamingApiServices::class.java),
            repositories.preferences, repositories.profile, CoroutineScope(Dispatchers.IO), OkHttpCacheManager(OkHttpClient())
        )
        val viewModel = CountryDetailsViewModel(roaming)
        runBlocking { viewModel.getCountryWiseRoamingPackList("IN") }

        assertEquals(listOf("India 2 GB 7 Days", "Thailand 1 GB 3 Days"), viewModel.packList.value.orEmpty().map { it.name })
    }
}
