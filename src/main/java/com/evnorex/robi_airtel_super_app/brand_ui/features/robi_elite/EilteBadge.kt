package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite

import androidx.compose.runtime.Composable

/**
 * Shows nothing in this brand.
 */
@Composable
fun EliteBadge() {
}
