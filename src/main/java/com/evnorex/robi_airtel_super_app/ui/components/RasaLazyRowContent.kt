/*
 * Returns a LazyListScope builder that shows loading content first, even if data is present, then
 * a single empty-state item when data is empty, and otherwise one item per element.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable

/**
 * Generic RasaLazyRow content function that can handle any data type
 */
internal fun <T> RasaLazyRowContent(
    data: List<T>,
    loading: Boolean,
    loadingContent: LazyListScope.() -> Unit,
    emptyContent: @Composable () -> Unit,
    itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit,
): LazyListScope.() -> Unit = {
    when {
        loading -> {
            loadingContent(this)
        }

        data.isEmpty() -> {
            item {
                emptyContent()
            }
        }

        else -> {
            // Keys are list positions, so item state follows the index, not the element, when the
            // list is reordered.
            itemsIndexed(data, key = { index, _ -> index }, itemContent = itemContent)
        }
    }
}
