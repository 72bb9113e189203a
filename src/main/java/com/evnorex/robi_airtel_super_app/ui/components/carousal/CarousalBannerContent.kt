/*
 * Draws a loading placeholder for one carousel item: a box that fills the item, has the shimmer
 * applied, is clipped to a 28 dp rounded mask and is filled with a disabled-content color. The
 * opt-in covers the experimental carousel API that provides CarouselItemScope.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorex.robi_airtel_super_app.ui.components.carousal

import com.evnorex.robi_airtel_super_app.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.carousel.CarouselItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

/**
 * This is an extension on CarouselItemScope because maskClip comes from that scope, so it can only
 * be called inside a carousel item's content.
 */
@Composable
fun CarouselItemScope.CarousalBannerContent() {
    Box(
        Modifier
            .rasaShimmer()
            .fillMaxSize()
            .maskClip(RoundedCornerShape(28.dp))
            .background(color = colorResource(R.color.disabledCtaContentColor), shape = RectangleShape)

    )
}
