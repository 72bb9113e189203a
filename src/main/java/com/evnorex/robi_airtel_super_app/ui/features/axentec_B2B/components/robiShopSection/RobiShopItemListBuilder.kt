/*
 * Turns shop item models into lazy list entries, adding a spacer entry before each item card.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection

import androidx.compose.foundation.lazy.LazyListScope
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection.model.RobiShopItemUIModel

class RobiShopItemListBuilder(
    private val items: List<RobiShopItemUIModel>,
    private val spacing: Float
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        items.forEachIndexed { idx, it ->
            scope.item { RobiShopItemListSpacer(idx, spacing) }
            scope.item { RobiShopItemListItem(it) }
        }
    }
}
