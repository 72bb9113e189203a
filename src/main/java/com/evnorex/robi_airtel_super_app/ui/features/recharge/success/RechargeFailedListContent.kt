/*
 * Adds failed-recharge rows to a LazyListScope when invoked: the action row with both click
 * callbacks comes first, then one item per model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.success

import androidx.compose.foundation.lazy.LazyListScope

import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeInfoUiModel

class RechargeFailedListContent(
    private val list: List<RechargeInfoUiModel>,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            RechargeFailedActions(onPrimaryClick, onSecondaryClick)
        }
        // Items are built by index, so an empty list leaves only the action row.
        scope.items(list.size) { RechargeFailedItem(model = list[it]) }
    }
}
