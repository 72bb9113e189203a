/*
 * Opts into the experimental Material 3 API, so a private composable can take a CarouselItemScope
 * along with the item's index.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorex.robi_airtel_super_app.ui.components.carousal

import androidx.compose.material3.carousel.CarouselItemScope
import androidx.compose.runtime.Composable

@Composable
private fun CarousalItemContent(
    scope: CarouselItemScope,
    index: Int
) {
    TODO("Not yet implemented")
}
