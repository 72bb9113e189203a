/*
 * Fills the recharge success list. The action row with its three callbacks comes first, followed
 * by one row per recharge item, so the actions stay above the items.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

class MigrationRechargeSuccessLambda(
    @JvmField val rechargeItems: ImmutableList<MigrationRechargeItemUiModel>?,
    @JvmField val onCallMyAccountEdge: () -> Unit,
    @JvmField val onCallMyAccountNitol: () -> Unit,
    @JvmField val onDismiss: () -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            MigrationRechargeActions(onCallMyAccountEdge = onCallMyAccountEdge,
                onCallMyAccountNitol = onCallMyAccountNitol, onDismiss = onDismiss)
        }

        // A null item list falls back to an empty one, so only the action row is shown.
        val items = rechargeItems?.value ?: emptyList()
        scope.items(items) { item ->
            MigrationRechargeItem(item = item)
        }
    }
}
