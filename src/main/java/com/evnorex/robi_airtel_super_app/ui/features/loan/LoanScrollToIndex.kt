/*
 * Jumps a lazy list to the given item index without animation.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.foundation.lazy.LazyListState

private suspend fun LoanScrollToIndex(listState: LazyListState, targetIndex: Int) {
    listState.scrollToItem(targetIndex)
}
