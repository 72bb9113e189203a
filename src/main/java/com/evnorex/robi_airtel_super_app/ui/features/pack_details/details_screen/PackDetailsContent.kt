/*
 * Lists a pack's items as subscription rows without checkboxes; all rows share one enabled flag
 * and one click callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.PackItemUIModel
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.SubscriptionSelectionItem

/** One row per pack item; a tap on any row goes to onItemClick. */
@Composable
fun PackDetailsContent(
    virtualPackItems: List<PackItemUIModel>,
    onItemClick: () -> Unit,
    enabled: Boolean
) {
    Column(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Each row shows its own isSelected. The click callback ignores which item was tapped and
        // what selection was reported, so the caller learns only that some row was tapped.
        virtualPackItems.forEach { item ->
            SubscriptionSelectionItem(
                modifier = Modifier.padding(horizontal = 16.dp),
                subscriptionItem = item,
                isEnabled = enabled,
                isSelected = item.isSelected,
                showCheckbox = false,
                onSelectionChange = { onItemClick() }
            )
        }
    }
}
