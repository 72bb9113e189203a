/*
 * Background content for the titled top bar: a 20 dp transparent ColoredSpacer that is given the
 * Boolean TopAppBar passes in.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.components.ColoredSpacer

internal val TopAppBarLambda: @Composable (Boolean) -> Unit = {
    ColoredSpacer(20.dp, it, Color.Transparent)
}
