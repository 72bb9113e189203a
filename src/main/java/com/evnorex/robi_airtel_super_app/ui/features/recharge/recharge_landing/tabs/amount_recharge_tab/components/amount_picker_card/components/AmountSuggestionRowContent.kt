/*
 * Builds a lazy-list content block that emits one suggestion item per entry. When an entry equals
 * the selected amount, it also launches a scroll to that entry's index.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun AmountSuggestionRowContent(
    suggestions: List<Int?>?,
    selectedAmount: Int?,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    focusManager: FocusManager,
    onPicked: (Int) -> Unit
): LazyListScope.() -> Unit {
    return {
        suggestions?.forEachIndexed { index, it ->
            if (selectedAmount == it) {
                // A scroll is launched each time the block runs, and once for every matching index
                // if amounts repeat. A null selection also matches null entries.
                coroutineScope.launch {
                    listState.animateScrollToItem(index)
                }
            }
            item {
                AmountSuggestionItem(selectedAmount, it, focusManager, onPicked)
            }
        }
    }
}
