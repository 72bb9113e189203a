/*
 * Adds one lazy-list item per list element; itemContent gets only the index and must look up the
 * element itself.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

fun LazyListScope.ItemsRowBuilder(
    items: List<Any?>,
    itemContent: @Composable LazyItemScope.(index: Int) -> Unit,
) = this.items(
    count = items.size,
    itemContent = itemContent
)
