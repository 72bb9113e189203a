/*
 * Builds the lists for a global search screen from one typed query and one bulk search payload.
 * fetchBulkData loads the payload into a state flow. Until then, the navigation, offer and
 * suggestion flows emit nothing, because they filter out the null starting value. Each query
 * change waits 500 ms before the lists are rebuilt. An empty query shows recent searches and
 * suggestions, and a non-empty one shows navigation items and offers. Recent searches are stored
 * in a local DAO and are added, removed or cleared in coroutines launched in viewModelScope.
 */
package com.evnorex.robi_airtel_super_app.ui.features.global_search

import androidx.compose.ui.util.fastFilterNotNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.search.SearchBulkResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.search.SearchSuggestions
import com.evnorex.robi_airtel_super_app.data.repository.SearchRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(private val repository: SearchRepositoryImpl) : ViewModel() {
    /* ---------- DATA FROM API ---------- */
    private val _bulkResponse = MutableStateFlow<SearchBulkResponse?>(null)

    /* ---------- USER INTERACTION ---------- */
    val _query = MutableStateFlow("")

    // Each query change is held back 500 ms; older values are dropped when the collector lags
    private val debouncedQuery = _query.onEach { delay(500) }.buffer(
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /* ---------- RECENT SEARCHES ---------- */
    val recentSearches =
        repository.searchQueryDao.getAllQueriesFlow()
            .combine(debouncedQuery) { it, query ->
                // Recents show while the query is empty: every stored query matches "".
                if (query.isEmpty()) it.filter {
                    it.searchable.contains(query)
                }.take(5).map {
                    // The query is always empty on this branch, so each item carries "" as its
                    // query.
                    SearchRecentItemData(it.title, query)
                }
                else emptyList<SearchRecentItemData>()
            }.flowOn(Dispatchers.IO)

    /* ---------- NAVIGATION ---------- */
    val navigationItems = _bulkResponse.filterNotNull()
        .combine(recentSearches) { it, recent ->
            val usedTitles = recent.map { title -> title.queryItemFromLocal }.toHashSet()
            // Drops navigation entries whose title equals the stored title of a shown recent
            // search. A null navigations list passes through as null and is treated as empty
            // below.
            it.navigations?.filterNot { navItem -> navItem?.title in usedTitles }
        }.combine(debouncedQuery) { navigations, query ->

            if (query.isEmpty()) return@combine emptyList<SearchNavItemData>()

            val list = arrayListOf<SearchNavItemData>()

            for (navItem in navigations ?: emptyList()) {
                val searchable = navItem?.searchable
                // The test checks, case-sensitively, whether the item's searchable text is a
                // substring of the query. For example, query "buy data pack" matches searchable
                // "data", but query "da" does not match searchable "data".
                if (navItem != null && searchable != null && query.contains(searchable)) {
                    list.add(
                        SearchNavItemData(
                            searchNavigationItem = navItem,
                            query = query,
                            isRecentSearch = repository.containsSearchable(searchable)
                        )
                    )
                }
                // The limit is maximumLimitNavigations parsed as an integer, or 5 when it is
                // missing or not numeric. The loop stops as soon as the list reaches that size, so
                // with the default only the first five matches are kept.
                if (list.size == (_bulkResponse.value?.maximumLimitNavigations?.toIntOrNull()
                        ?: 5)
                ) break
            }
            return@combine list

        }.combine(recentSearches) { allNavItems, recent ->

            allNavItems.take(
                maxOf(
                    0,
                    (_bulkResponse.value?.maximumLimitNavigations?.toIntOrNull()
                        ?: 5) - recent.size
                )
            )
        }.flowOn(Dispatchers.IO)

    /* ---------- OFFERS ---------- */
    val offers = _bulkResponse.filterNotNull()
        .combine(debouncedQuery) { it, query ->
            if (query.isEmpty()) return@combine emptyList<Offer>()

            // Keeps non-null packages whose searchable text occurs in the query, capped at
            // maximumLimitPackages or at 10 when that value is missing or not numeric. Unlike the
            // other derived flows, this one has no flowOn, so it runs in the collector's context.
            it.packages
                ?.filterNotNull()
                ?.filter {
                    it.searchable?.let { searchable -> query.contains(searchable) } == true
                }?.take(
                    _bulkResponse.value?.maximumLimitPackages?.toIntOrNull()
                        ?: 10
                )
                ?: emptyList()
        }

    /* ---------- SUGGESTIONS ---------- */
    val suggestions = _bulkResponse.filterNotNull()
        .combine(debouncedQuery) { it, query ->
            if (query.isNotEmpty()) {
                // Suggestions apply only to an empty query; while the user is typing, this emits
                // an empty list.
                return@combine emptyList<SearchSuggestions>()
            }
            // A null suggetions list yields null, which the following filterNotNull drops, so no
            // value is emitted for that combination.
            it.suggetions?.fastFilterNotNull()
        }
        .filterNotNull()
        .flowOn(Dispatchers.IO)

    /**
     * Turns each suggestion list into just its non-null titles.
     */
    val suggestionTitles = suggestions.filterNotNull().mapNotNull { list ->
        list.mapNotNull { it.title }
    }


    /* ---------- INITIAL DATA ---------- */

    suspend fun fetchBulkData() {
        // The repository is called only while the stored value is null, so later calls reuse a
        // payload that has already loaded.
        _bulkResponse.value = _bulkResponse.value
            ?: repository.getSearchBulkResult()
    }

    fun removeQueryFromRecent(queryItemFromLocal: String) {
        viewModelScope.launch {
            repository.searchQueryDao.deleteQuery(queryItemFromLocal)
        }
    }

    fun addToRecentSearch(title: String?, searchable: String, isPackType: Boolean) {
        viewModelScope.launch {
            // A null title ends the coroutine without saving anything.
            title ?: return@launch

            repository.searchQueryDao.saveQuery(
                query = title,
                isPackType = isPackType,
                searchable = searchable
            )
        }
    }

    fun clearAllRecentSearch() {
        viewModelScope.launch {
            repository.searchQueryDao.deleteAllQueries()
        }
    }

}
