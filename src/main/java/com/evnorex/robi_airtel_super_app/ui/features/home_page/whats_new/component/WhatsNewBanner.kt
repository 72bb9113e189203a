package com.evnorex.robi_airtel_super_app.ui.features.home_page.whats_new.component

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
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

/**
 * Grey placeholder banner. maskClip comes from CarouselItemScope, so this only works inside a
 * carousel item.
 */
@Composable
fun CarouselItemScope.WhatsNewBanner() {
    Box(
        modifier = Modifier
            .rasaShimmer()
            .fillMaxSize()
            .maskClip(RoundedCornerShape(16.dp))

            .background(
                shape = RectangleShape,
                color = colorResource(R.color.even_lighter_grey)
            )
    )
}
