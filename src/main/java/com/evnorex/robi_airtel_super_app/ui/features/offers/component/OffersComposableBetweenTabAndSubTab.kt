/*
 * Shows a user points card with 16 dp padding on every side, but only when the given tab item
 * passes isRedeemPoints. A null item or any other item renders nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.UserPointsCardEntry
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.ui.features.offers.isRedeemPoints

@Composable
fun OffersComposableBetweenTabAndSubTab(item: TabItem<*>?) {
    item?.let {
        if (it.isRedeemPoints()) {
            UserPointsCardEntry(modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp))
        }
    }
}
