/*
 * Supplies the navigation icon slot content that AppBarTitleLambda passes to TopAppBar.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarDivider

/**
 * Passes the toggled flag through unchanged, along with a fixed 20.dp value and a transparent
 * color.
 */
internal val AppBarWithToggleLambda: @Composable (Boolean) -> Unit = { toggled ->
    TopAppBarDivider(20.dp, toggled, Color.Transparent)
}
