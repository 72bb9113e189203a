/*
 * Holds one 16 dp default padding value for Compose layouts.
 */
package com.evnorex.robi_airtel_super_app.brand_ui

import androidx.compose.ui.unit.dp

object Dimens {
    val defaultPadding = 16.dp
}
