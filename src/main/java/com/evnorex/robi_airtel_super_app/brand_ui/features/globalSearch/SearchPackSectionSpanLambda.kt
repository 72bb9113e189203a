/*
 * Adapts an item-based span function to the index-based span callback a lazy grid expects. Each
 * index is looked up in items first, so an out-of-range index throws.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.globalSearch

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class SearchPackSectionSpanLambda<T>(
    private val span: (LazyGridItemSpanScope, T) -> GridItemSpan,
    private val items: List<T>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        p1: LazyGridItemSpanScope,
        p2: Int,
    ): GridItemSpan {
        return span(p1, items[p2])
    }
}
