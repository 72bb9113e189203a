/*
 * Navigation-icon slot for the landing top bar that forwards its Boolean to ColoredSpacer with a
 * fixed 20 dp and a transparent colour.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.components.ColoredSpacer

val LandingTopBarSpacerLambda: @Composable (showSearch: Boolean) -> Unit =
    { showSearch: Boolean ->
        ColoredSpacer(20.dp, showSearch, Color.Transparent)
    }
