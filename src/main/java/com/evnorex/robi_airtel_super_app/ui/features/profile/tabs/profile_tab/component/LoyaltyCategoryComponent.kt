/*
 * Lays out a loyalty-category placeholder and action in one full-width row, with the action given
 * an empty click lambda.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun LoyaltyCategoryPlaceholder() {
}

@Composable
fun LoyaltyCategoryAction(
    onClick: () -> Unit
) {
}

@Composable
fun LoyaltyCategoryRow() {

    // SpaceBetween pushes the two children to opposite edges, and CenterVertically lines them up
    // if their heights differ.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LoyaltyCategoryPlaceholder()

        LoyaltyCategoryAction(
            onClick = {}
        )

    }
}
