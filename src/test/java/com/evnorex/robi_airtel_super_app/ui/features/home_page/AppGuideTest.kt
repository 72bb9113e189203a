/*
 * Checks that the home app-guide tour is shown only until it is finished once. A first view model
 * over a counting dashboard proxy and real preferences must fetch the tour's features and want the
 * tour shown; finishing it must store the shown flag. A second view model over the same
 * preferences must then report its visible flag without fetching again, so the fetch count stays
 * 1.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.AppGuiderResponse
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.DashboardRepository
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.awaitUntil

// Job 40 (app guided tour): with no tour shown yet the tour's features are fetched and the tour is shown; finishing
// it stores the "shown" flag, which the next home reads: no tour and no request.
@RunWith(RobolectricTestRunner::class)
class AppGuideTest {
    @Test
    fun finishedTourIsNotShownAgain() {
        val preferences = PreferenceStorage(ApplicationProvider.getApplicationContext<Context>())
        // Counts getAppHomeGuiderAppData calls, which lets the test show the second model asks
        // nothing.
        var fetches = 0
        val dashboard = Proxy.newProxyInstance(DashboardRepository::class.java.classLoader, arrayOf(DashboardRepository::class.java)) { _, method, _ ->
            if (method.name == "getAppHomeGuiderAppData") {
                fetches++
                AppGuiderResponse(items = listOf(AppGuiderResponse.Item(feature = "balance"), AppGuiderResponse.Item(feature = "offers")))
            } else null
        } as DashboardRepository
        // Every MainRepository method answers a StateFlow holding null.
        val main = Proxy.newProxyInstance(MainRepository::class.java.classLoader, arrayOf(MainRepository::class.java)) { _, _, _ ->
            MutableStateFlow(null)
        } as MainRepository

        val first = HomeAppGuiderViewModel(dashboard, preferences, main)
        // A collector keeps the flow in use while the test reads its value; it is cancelled in
        // finally, even when an assert fails.
        val watcher = MainScope().launch { first.shouldShowAppGuider.collect {} }
        try {
            awaitUntil { first.shouldShowAppGuider.value != null }
            assertEquals(true, first.shouldShowAppGuider.value)
            assertEquals(listOf("balance", "offers"), runBlocking { first.featureListFlow.first() })
            first.onAppGuideFinished()
            // Waits until the stored flag reads true before the second model is built, so that
            // model starts from it.
            awaitUntil { runBlocking { preferences.dashboardAppGuideShowedFlow.first() } }
        } finally {
            watcher.cancel()
        }

        // the tour once finished: no tour, nothing asked
        val next = HomeAppGuiderViewModel(dashboard, preferences, main)
        // The second model's appGuiderVisibleFlow is read with no collector and must turn true.
        awaitUntil { next.appGuiderVisibleFlow.value != null }
        assertEquals(true, next.appGuiderVisibleFlow.value)
        // Still 1: only the first model fetched the features.
        assertEquals(1, fetches)
    }
}
