/*
 * Builds a lazy row of suggested amounts, adding one item per amount in list order. When an amount
 * equals the selected one, it also launches a scroll to that item's index. Item clicks go to the
 * given callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content builder for the suggestion row.
 */
class SuggestionRowContent(
    private val suggestionAmounts: List<Int>?,
    private val selectedAmount: Int?,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val focusManager: FocusManager,
    private val onSuggestionClick: (Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // A null list adds no items and launches no scroll. If the selected amount appears more
        // than once, as in [50, 100, 50], a scroll is launched for each match, here to indexes 0
        // and 2.
        suggestionAmounts?.forEachIndexed { index, amount ->
            // Bring the currently selected amount into view
            if (selectedAmount == amount) {
                // The list index matches the item position because exactly one item is added per
                // amount.
                scope.launch { listState.scrollToItem(index) }
            }

            lazyListScope.item {
                TransferAmountSuggestionItem(
                    selectedAmount = selectedAmount,
                    amount = amount,
                    focusManager = focusManager
                ) {
                    onSuggestionClick(it)
                }
            }
        }
    }
}
