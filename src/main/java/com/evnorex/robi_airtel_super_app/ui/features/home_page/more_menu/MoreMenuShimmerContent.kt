/*
 * Shows a loading placeholder for the more-menu screen: a column with a working back button
 * followed by plain grey bars, all animated by one shimmer effect.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.shimmer

@Composable
fun MoreMenuComposableShimmer(onBackClick: () -> Unit) {
    // Shimmer is applied to the column, so a single animation sweeps across every child, back
    // button included.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .shimmer(), verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item {
            // The back button works during loading, before any menu data exists.
            IconButton(onClick = onBackClick) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
        // Placeholder rows shown while the menu loads
        repeat(4) {
            // Each of the four passes adds one 24dp bar and two 48dp bars, 12 bars in all.
            item { Box(Modifier.fillMaxWidth().height(24.dp).background(Color.LightGray)) }
            item { Box(Modifier.fillMaxWidth().height(48.dp).background(Color.LightGray)) }
            item { Box(Modifier.fillMaxWidth().height(48.dp).background(Color.LightGray)) }
        }
        // Two more 48dp bars end the list, giving 14 bars plus the back button.
        item { Box(Modifier.fillMaxWidth().height(48.dp).background(Color.LightGray)) }
        item { Box(Modifier.fillMaxWidth().height(48.dp).background(Color.LightGray)) }
    }
}
