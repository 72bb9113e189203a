/*
 * Jumps the list to the given index at once, without animation.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollToIndex(
    listState: LazyListState,
    index: Int
) { listState.scrollToItem( index = index) }
