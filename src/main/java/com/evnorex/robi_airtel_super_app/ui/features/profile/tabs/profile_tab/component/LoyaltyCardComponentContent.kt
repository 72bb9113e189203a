/*
 * Stacks the loyalty card composable and a category row inside one Box, so the row, inset 24dp on
 * every side, is drawn over the card.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.LoyaltyCardComponentContent() {
    Box(modifier = Modifier) {
        LoyaltyCardComponent()

        Column(modifier = Modifier.padding(24.dp)) {
            LoyaltyCategoryRow()
        }
    }

}
