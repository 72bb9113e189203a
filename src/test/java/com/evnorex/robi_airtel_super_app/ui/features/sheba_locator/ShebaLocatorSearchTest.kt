/*
 * A Robolectric test builds the service-centre locator view model over a repository whose Retrofit
 * service points at the test server and decodes with the app's Gson. It checks that no user
 * location is set at the start. It then awaits one search and checks that the centres' names come
 * back in the server's order.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator

import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.request.sheba_locator.ShebaLocatorSearchRequest
import com.evnorex.robi_airtel_super_app.data.api.services.ShebaLocatorApiService
import com.evnorex.robi_airtel_super_app.data.repository.ShebaLocatorRepositoryImpl
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.ShebaLocatorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testsupport.TestServer

// Job 104 (service-centre locator): a search lists the server's service centres (no user location known yet).
@RunWith(RobolectricTestRunner::class)
class ShebaLocatorSearchTest {
    @Test
    fun searchListsTheServersCentres() {
        val viewModel = ShebaLocatorViewModel(
            ShebaLocatorRepositoryImpl(
                Retrofit.Builder().baseUrl(TestServer.server.url())
                    .addConverterFactory(GsonConverterFactory.create(DataModule.provideGson())).build()
                    .create(ShebaLocatorApiService::class.java),
                Dispatchers.IO
            ),
            ApplicationProvider.getApplicationContext()
        )
        // Nothing has asked for the device location yet, so the value starts out null.
        assertNull(viewModel.userLocation.value)
        // The search passes its own coordinates, 1.0 and 2.0. runBlocking returns the search
        // result so the next line can read it.
        val result = runBlocking { viewModel.search(ShebaLocatorSearchRequest(lat = 1.0, lng = 2.0)) }
        // Null items map to null names, so any missing centre makes the list differ from the two
        // expected names.
        assertEquals(listOf("Robi Sheba Gulshan", "Robi Sheba Dhanmondi"), result?.items?.map { it?.name })
    }
}
