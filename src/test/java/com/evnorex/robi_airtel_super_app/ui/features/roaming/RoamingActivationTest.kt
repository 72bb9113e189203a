package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.services.RoamingApiServices
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepositoryImpl
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeRepositories
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.RoamingActivationViewModel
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

// Job 68 (roaming activation, advance payment): the activation reads the minimum payment and its unit from the
// roaming status, and offers the server's roaming packs after the payment.
@RunWith(RobolectricTestRunner::class)
class RoamingActivationTest {
    @Test
    fun activationReadsMinimumAndPacks() {
        TestServer.server.state.catalogues["roaming_pack_list"] = JsonParser.parseString(
            """{"paths": ["roaming_pack_list"], "items": [
                {"id": "RA1", "pack_id": "RA1", "offer_id": "RA1", "name": "Asia 5 GB 10 Days", "title": "Asia 5 GB", "pack_type": "roaming",
                 "type": "roaming", "provider": "roaming", "searchable": true, "giftable": false, "tag": "ASIA", "heading": "Asia", "special": false}]}"""
        ).asJsonObject
        val repositories = HomeRepositories()
        val roaming = RoamingRepositoryImpl(
            Retrofit.Builder().baseUrl(TestServer.server.url())
                .addConverterFactory(GsonConverterFactory.create(DataModule.provideGson())).build()
                .create(RoamingApiServices::class.java),
            repositories.preferences, repositories.profile, CoroutineScope(Dispatchers.IO), OkHttpCacheManager(OkHttpClient())
        )
        val viewModel = RoamingActivationViewModel(repositories.profile, roaming)
        val status = runBlocking { roaming.getRoamingStatus(true) }
        runBlocking { viewModel.getRoamingStatus(); viewModel.getRoamingPacks() }

        assertEquals(status?.minimumPayableAmount ?: 0, viewModel.minimumPayableAmount.value)
        // the unit is the status's, "bdt" when the status names none, and stays unset without a status
        assertEquals(if (status == null) "" else status.unit ?: "bdt", viewModel.unit.value)
        assertEquals(listOf("Asia 5 GB 10 Days"), viewModel.packList.value?.items.orEmpty().map { it?.name })
    }
}
