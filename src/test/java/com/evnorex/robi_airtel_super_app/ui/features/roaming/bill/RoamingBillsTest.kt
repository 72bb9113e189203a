package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill

import com.evnorex.robi_airtel_super_app.data.api.services.RoamingBillApiService
import com.evnorex.robi_airtel_super_app.data.repository.RoamingBillRepositoryImpl
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeRepositories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testsupport.TestServer

// Job 74 (roaming bills): the bill list comes from the server's bills, each with its detail rows.
@RunWith(RobolectricTestRunner::class)
class RoamingBillsTest {
    @Test
    fun billListComesFromTheServer() {
        val service = Retrofit.Builder().baseUrl(TestServer.server.url())
            .addConverterFactory(GsonConverterFactory.create(DataModule.provideGson())).build()
            .create(RoamingBillApiService::class.java)
        val viewModel = RoamingBillViewModel(RoamingBillRepositoryImpl(Dispatchers.IO, service), HomeRepositories().profile)

        val bills = runBlocking { viewModel.getBills() }

        assertEquals(listOf("November 2026", "October 2026"), bills.map { it.title })
        assertEquals(listOf("Monthly rent", "VAT"), bills.first().details?.map { it?.titleText })
    }
}
