/*
 * Watches the lazy list's scroll position through snapshotFlow and passes each new Boolean to
 * HomePageScreenHelpTextCollector, which stores it in the shared help-text state; collecting
 * continues until the calling coroutine is cancelled.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class HomePageScreenHelpTextCoroutine(
    private val state: LazyListState,
    private val shouldShowHelpTextState: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        snapshotFlow {
            // True once the first visible item is past index 3, or is index 3 with its top less
            // than 150 pixels below the viewport start; for example, offset 120 with start 0 gives
            // 120 < 150, so true.
            state.firstVisibleItemIndex > 3 ||
                    (state.firstVisibleItemIndex == 3 &&
                            (state.layoutInfo.visibleItemsInfo[0].offset -
                                    state.layoutInfo.viewportStartOffset) < 150)
        }.collectLatest(HomePageScreenHelpTextCollector(shouldShowHelpTextState))
    }
}
