package com.evnorex.robi_airtel_super_app.ui.features.global_search.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import com.evnorex.robi_airtel_super_app.brand_ui.features.globalSearch.searchPackSection
import com.evnorex.robi_airtel_super_app.data.api.dto.response.search.SearchSuggestions
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchViewModel

/**
 * Implements the grid-content function type, so an instance can be passed wherever a LazyGridScope
 * lambda is expected.
 */
class SearchGridContent(
    private val onSearchQueryChange: (String) -> Unit,
    private val searchText: String,
    private val viewModel: SearchViewModel,
    private val suggestionsState: State<List<SearchSuggestions>>,
    private val recentsState: State<List<String>>,
    private val resultsState: State<List<Any>>,
    private val packsState: State<List<Any>>
) : (LazyGridScope) -> Unit {

    override fun invoke(grid: LazyGridScope) {

        // Suggestions
        grid.searchSuggestionSection(suggestionsState.value, onSearchQueryChange)

        // Recents only when query empty
        if (searchText.isEmpty()) {
            val recents = recentsState.value
            grid.searchRecentsSection(
                recents,
                onSearchQueryChange,
                viewModel = viewModel
            )
        }

        // Results + Packs
        val results = resultsState.value
        // With a non-empty query, the header also shows when there are no results but recents
        // exist.
        val showResultHeader = results.isNotEmpty() || (searchText.isNotEmpty() && recentsState.value.isNotEmpty())
        if (showResultHeader) {
            grid.item(span = { GridItemSpan(3) }) {
                SearchResultHeader()
            }
        }
        // Lazy grid keys must be unique, so results need distinct hashCode values.
        grid.items(results, key = { it.hashCode() }) { result ->
            SearchResultItem(result)
        }

        val packs = packsState.value

        // Packs come after the results and receive the current query text.
        grid.searchPackSection(packs, viewModel, searchText)
    }
}
