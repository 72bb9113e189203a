/*
 * Renders one recharge-amount row in the tab's lazy list. The class holds the sorted entries and
 * the recharge type, and its LazyItemScope invoke extension turns a single map entry into a padded
 * AmountPickerCard.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.AmountPickerCard
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype

class AmountPickerItem(
    private val sortedItem: List<Map.Entry<Int, Breakdown>>,
    private var rechargeType: Rechargetype
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int, item: Map.Entry<Int, Breakdown>) {

        // The map entry is handed over as a Pair of its Int key and its Breakdown. Every row is
        // drawn enabled, with 16dp below it to space the stacked cards.
        AmountPickerCard(
            modifier = Modifier.padding(bottom = 16.dp),
            breakdown = item.toPair(),
            rechargeType = rechargeType,
            enabled = true,
        )
    }
}
