/*
 * Adds a global search's matching offers to a lazy grid as a header followed by one item per
 * offer. Span, content type and item content are each supplied as wrapper objects built around the
 * same pack list. The item wrapper also takes the view model and query, and is adapted into the
 * index lambda the grid expects.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.globalSearch

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchViewModel
import com.evnorex.robi_airtel_super_app.ui.features.global_search.components.searchResultListHeader

/**
 * The offers found for the query: a header, then one full-width offer card per pack. Emits nothing
 * without packs.
 */
fun LazyGridScope.searchPackSection(packs: List<Offer>, viewModel: SearchViewModel?, searchText: String) {
    if (packs.isEmpty()) return
    // maxLineSpan makes the header cover every column whatever the grid's column count, for
    // example both columns of a two-column grid.
    item(span = { GridItemSpan(maxLineSpan) }, content = searchResultListHeader)
    // All packs report the single content type "pack", so the grid can reuse any pack item's
    // composition for another pack.
    items(
        count = packs.size,
        span = SearchPackSectionSpanLambda({ scope, _ -> GridItemSpan(scope.maxLineSpan) }, packs),
        contentType = SearchPackSectionContentTypeLambda({ _ -> "pack" }, packs),
        itemContent = SearchPackSectionItemLambda(packs, viewModel, searchText).let { content ->
            { index -> content(this, index) }
        },
    )
}
