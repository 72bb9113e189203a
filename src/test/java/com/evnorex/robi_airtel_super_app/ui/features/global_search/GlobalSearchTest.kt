/*
 * Checks the search view model over a real search repository whose server side is a proxy and
 * whose recent searches are kept in an in-memory Room database. The bulk pack list is fetched once
 * and filtered by the query against each pack's searchable key; a chosen result is saved, then
 * listed as a recent search once the query is cleared. The database is closed after each test.
 */
package com.evnorex.robi_airtel_super_app.ui.features.global_search

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.search.SearchBulkResponse
import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService
import com.evnorex.robi_airtel_super_app.data.local_storage.db.AppDatabase
import com.evnorex.robi_airtel_super_app.data.repository.SearchRepositoryImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.awaitUntil

// Job 105 (global search): a query lists the server's packs whose search key it holds; a chosen result is kept as a
// recent search and shown while the query is empty.
@RunWith(RobolectricTestRunner::class)
class GlobalSearchTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * In memory, so each test instance starts with an empty recent-search table; main-thread
     * queries are allowed for calls made from the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Counts getSearchBulkData calls, so the test can show the list is fetched only once.
     */
    private var bulkCalls = 0
    private val bulk = SearchBulkResponse(
        packages = listOf(Offer(searchable = "internet", title = "30 GB"), Offer(searchable = "minutes", title = "300 min")),
    )
    /**
     * Any CardsApiService method other than getSearchBulkData answers null.
     */
    private val cards = Proxy.newProxyInstance(CardsApiService::class.java.classLoader, arrayOf(CardsApiService::class.java)) { _, method, _ ->
        if (method.name == "getSearchBulkData") ApiResponse(bulk).also { bulkCalls++ } else null
    } as CardsApiService

    @After
    fun close() = database.close()

    @Test
    fun queryFindsPacksAndRemembersTheChosenOne() {
        val viewModel = SearchViewModel(SearchRepositoryImpl(cards, database.searchQueryDao()))
        runBlocking {
            viewModel.fetchBulkData()
            // Called twice on purpose: bulkCalls must still be 1 afterwards, so the second call
            // must not reach the server again.
            viewModel.fetchBulkData()
            // "internet pack" holds the key "internet" but not "minutes", so only "30 GB" is
            // expected.
            viewModel._query.value = "internet pack"
            val found = withTimeout(5_000) { viewModel.offers.first { it.isNotEmpty() } }
            assertEquals(listOf("30 GB"), found.map { it.title })
        }
        assertEquals(1, bulkCalls)
        viewModel.addToRecentSearch("30 GB", "internet", true)
        // Waits for the saved search to be in the database before clearing the query, so the
        // recent list has an entry to show.
        awaitUntil { runBlocking { database.searchQueryDao().searchQueries("internet").isNotEmpty() } }
        viewModel._query.value = ""
        val recent = runBlocking { withTimeout(5_000) { viewModel.recentSearches.first { it.isNotEmpty() } } }
        assertEquals(listOf("30 GB"), recent.map { it.queryItemFromLocal })
    }
}
