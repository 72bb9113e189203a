/*
 * Builds a horizontal lazy list of ten cells from commonScaffoldItemLambda and applies the
 * Modifier given by the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsCommonScaffoldKt4 {
    @JvmField
    val INSTANCE: @Composable (mod: Modifier) -> Unit = { mod ->
        LazyRow(
            modifier = mod,
            contentPadding = PaddingValues(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Creates ten items with indices 0 to 9, and each cell receives its index.
            // Neighbouring cells sit 8dp apart inside 12dp of content padding on every side.
            items(10, itemContent = ComposableSingletonsCommonScaffoldKt.commonScaffoldItemLambda)
        }
    }
}
