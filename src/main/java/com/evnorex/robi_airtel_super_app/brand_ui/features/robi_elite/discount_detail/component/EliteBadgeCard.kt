/*
 * Composable badge card entry point that takes a layout modifier and a close callback.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.discount_detail.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun EliteBadgeCard(modifier: Modifier = Modifier, onClose: () -> Unit) {
}
