/*
 * Provides two composables for the usage history screen. UsageHistoryScreen places an 11 dp spacer
 * above SimpleTopAppBar in a top-aligned column, and UsageHistoryBox emits a box with an empty
 * modifier.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.usage_history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.components.SimpleTopAppBar

object UsageHistoryBrandUi {
    @Composable
    fun UsageHistoryScreen() {
        Column(verticalArrangement = Arrangement.Top) {
            // Inside the column this leaves an 11 dp gap above the app bar.
            Spacer(Modifier.size(11.dp))
            SimpleTopAppBar()
        }
    }

    @Composable
    fun UsageHistoryBox() {
        Box(Modifier)
    }
}
