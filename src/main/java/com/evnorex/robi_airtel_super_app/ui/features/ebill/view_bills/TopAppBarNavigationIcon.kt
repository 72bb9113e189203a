/*
 * Wraps TopBarIcon with a fixed 28 dp size and a transparent colour, passing through whether the
 * icon is enabled.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.view_bills

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.components.TopBarIcon

@Composable
fun TopAppBarNavigationIcon(
    isEnabled: Boolean,
) {
    TopBarIcon(28.dp, isEnabled, Color.Transparent)
}
