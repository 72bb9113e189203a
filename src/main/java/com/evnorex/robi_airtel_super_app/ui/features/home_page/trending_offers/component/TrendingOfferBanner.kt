/*
 * Supplies carousel item content that draws a placeholder box filling each item, clipped by the
 * carousel's mask to the theme's extraLarge shape and filled with a neutral colour.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.carousel.CarouselItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

/**
 * The Int item index is ignored, so every item looks the same. Background uses RectangleShape
 * because maskClip already clips to the rounded shape, and maskClip sits before background so the
 * fill is clipped.
 */
@OptIn(ExperimentalMaterial3Api::class)
val bannerLambda: @Composable CarouselItemScope.(Int) -> Unit =
    { _ ->
        Box(
            modifier = Modifier
                .rasaShimmer()
                .fillMaxSize()
                .maskClip(MaterialTheme.shapes.extraLarge)
                .background(
                    colorResource(R.color.neutral_100),
                    RectangleShape
                )
        )
    }
