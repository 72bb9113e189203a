/*
 * Lays out only an empty Spacer that takes the caller's modifier, so any size in that modifier
 * reserves blank space.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.landing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun EliteDiscountPacks(modifier: Modifier) {
    Spacer(modifier)
}
