/*
 * Builds the global search grid as a function object, adding sections in a fixed order:
 * suggestions, then recents, then a results header with result rows, and finally packs. Each State
 * is read when invoke runs, so the grid shows the values current at that moment. The class keeps
 * no state of its own beyond what the caller passes in.
 */
package com.evnorex.robi_airtel_super_app.ui.features.global_search.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import com.evnorex.robi_airtel_super_app.brand_ui.features.globalSearch.searchPackSection
import com.evnorex.robi_airtel_super_app.data.api.dto.response.search.SearchSuggestions
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchViewModel
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchNavItemData
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchRecentItemData
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Because it implements (LazyGridScope) -> Unit, an instance can be passed anywhere a grid content
 * lambda is expected.
 */
class SearchGridContent(
    private val onSearchQueryChange: (String) -> Unit,
    private val searchText: String,
    private val viewModel: SearchViewModel?,
    private val suggestionsState: State<List<SearchSuggestions>>,
    private val recentsState: State<List<SearchRecentItemData>>,
    private val resultsState: State<List<SearchNavItemData>>,
    private val packsState: State<List<Offer>>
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
                isListOnly = false,
                viewModel = viewModel
            )
        }

        // Results + Packs
        val results = resultsState.value
        // The header shows when there are results. It also shows when the query is non-empty and
        // recents exist, even though the recents section is hidden then. For example, query "ab"
        // with no results and one recent gives true, so the header appears above an empty result
        // list.
        val showResultHeader = results.isNotEmpty() || (searchText.isNotEmpty() && recentsState.value.isNotEmpty())
        if (showResultHeader) {
            // Uses the same span of 3 as the suggestion section's items.
            grid.item(span = { GridItemSpan(3) }) {
                Text(
                    text = stringResource(R.string.search_results),
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
        // Each row's key is its result's hashCode, so results that are equal map to the same key.
        grid.items(results, key = { it.hashCode() }) { result ->
            SearchNavigationItemRow(result)
        }

        val packs = packsState.value

        // Packs are always added after the results, whether or not the query is empty.
        grid.searchPackSection(packs, viewModel, searchText)
    }
}
