/*
 * Converts a 16 dp padding to pixels for the given density (32 px at density 2) and passes it with
 * idx to the list-centering scroll.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.ui_utils.lazyRowScrollItemToCenterOfScreen

suspend fun scrollToNextItem(state: LazyListState, idx: Int, density: Density) {
    val padding = 16.dp
    val width = with(density) { padding.toPx() }
    state.lazyRowScrollItemToCenterOfScreen(idx, width)
}
