package com.evnorex.robi_airtel_super_app.ui.features.roaming

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.data.api.services.RoamingApiServices
import com.evnorex.robi_airtel_super_app.data.local_storage.dataStore
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepositoryImpl
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testsupport.TestServer
import testsupport.awaitUntil

// Job 72 (country picker): the countries picked are saved, by their codes, as the roaming selection.
@RunWith(RobolectricTestRunner::class)
class CountrySelectionTest {
    @Test
    fun pickedCountriesAreSaved() {
        // The settings store binds to the first test's data folder, which is gone by now. Its file is written again
        // before the save and the polling reads run side by side: DataStore fails a read that misses the file while
        // the first write creates it.
        runBlocking {
            ApplicationProvider.getApplicationContext<android.content.Context>().dataStore
                .edit { it[stringPreferencesKey("test_run")] = "1" }
        }
        OperatorApi.signIn("01812345692")
        val profile = OperatorApi.profileRepository()
        val roaming = RoamingRepositoryImpl(
            Retrofit.Builder().baseUrl(TestServer.server.url())
                .addConverterFactory(GsonConverterFactory.create(DataModule.provideGson())).build()
                .create(RoamingApiServices::class.java),
            OperatorApi.preferences(), profile, CoroutineScope(Dispatchers.IO), OkHttpCacheManager(OkHttpClient())
        )
        val viewModel = RoamingViewModel(roaming, profile)
        fun country(code: String, name: String) =
            CountryUiModel(null, null, name, code, false, RoamingCountryResponse.ItemResponse(enum = code, name = name))

        // The selection is kept under the signed-in number, so the profile is loaded first.
        runBlocking { profile.getProfile(true) }
        viewModel.saveSelectedCountries(listOf(country("IN", "India"), country("TH", "Thailand")))

        val saved = { runBlocking { withTimeoutOrNull(500) { roaming.transformLatestFlow().first() } }.orEmpty() }
        awaitUntil { saved().isNotEmpty() }
        assertEquals(setOf("IN", "TH"), saved().toSet())
    }
}
