/*
 * Same carousel-item placeholder as the banner version, but it clips with the theme's extraLarge
 * shape, so its corner rounding comes from the theme.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorex.robi_airtel_super_app.ui.components.carousal

import com.evnorex.robi_airtel_super_app.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.carousel.CarouselItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource

import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

/**
 * It needs CarouselItemScope for maskClip, so only carousel item content can call it.
 */
@Composable
fun CarouselItemScope.CarousalBannerHorizontalContent() {
    Box(
        Modifier
            .rasaShimmer()
            .fillMaxSize()
            .maskClip(MaterialTheme.shapes.extraLarge)
            .background(color = colorResource(R.color.disabledCtaContentColor), shape = RectangleShape)

    )
}
