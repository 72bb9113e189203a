/*
 * Shows global search results in a three-column lazy grid. It fetches a SearchViewModel through
 * Hilt, which may be null, and turns four of its flows (navigation items, recent searches,
 * suggestions and offers) into lifecycle-aware Compose state. Each state starts as an empty list.
 * The states, the search text and the query callback all go to SearchGridContent, which builds the
 * grid items.
 */
package com.evnorex.robi_airtel_super_app.ui.features.global_search.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.common.base.highlightTextStyle
import com.google.common.base.plainTextStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.search.SearchSuggestions
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchNavItemData
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchRecentItemData
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

import kotlinx.coroutines.flow.flow

@Composable
fun SearchResultList(modifier: Modifier, searchText: String, onQueryUpdated: (String) -> Unit) {
    // The result can be null, so every later read uses a safe call and falls back to a flow that
    // emits nothing.
    val searchViewmodel = runUnlessInspecting { hiltViewModel<SearchViewModel>() }

    // Without a view model, empty flows stand in so the list still composes.
    val navigationList =
        remember { searchViewmodel?.navigationItems ?: flow<List<SearchNavItemData>> { } }
            .collectAsStateWithLifecycle(emptyList())
    // Remembering the flow keeps one instance across recompositions, so collection is not
    // restarted each time; an empty fallback leaves the state at emptyList forever.
    val recentSearches =
        remember { searchViewmodel?.recentSearches ?: flow<List<SearchRecentItemData>> { } }
            .collectAsStateWithLifecycle(emptyList())
    val searchSuggestions =
        remember { searchViewmodel?.suggestions ?: flow<List<SearchSuggestions>> { } }
            .collectAsStateWithLifecycle(emptyList())
    val searchedPacks =
        remember { searchViewmodel?.offers ?: flow<List<Offer>> { } }
            .collectAsStateWithLifecycle(emptyList())

    // Fixed(3) splits the width into three equal columns, and spacedBy adds 16dp only between
    // columns, not rows.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        content = remember(
            searchSuggestions,
            onQueryUpdated,
            searchText,
            recentSearches,
            searchViewmodel,
            navigationList,
            searchedPacks,
        ) {
            // The keys are the State holders, which keep their identity across recompositions, so
            // new emissions do not rebuild this lambda; a changed searchText, callback or view
            // model does.
            SearchGridContent(
                onQueryUpdated,
                searchText,
                searchViewmodel,
                searchSuggestions,
                recentSearches,
                navigationList,
                searchedPacks,
            )
        }
    )
}
