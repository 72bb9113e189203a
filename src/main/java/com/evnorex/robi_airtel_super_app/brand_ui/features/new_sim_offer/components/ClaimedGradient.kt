/*
 * Draws a full-width strip whose height is radius: a white rectangle with a semi-transparent
 * vertical gradient over it, plus an 8 dp band along the top edge only when isClaimed is true.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ClaimedGradient(radius: Dp, modifier: Modifier, isClaimed: Boolean){
    val iris1 = Color(0x80F3BE42)
    val iris2 = Color(0x80FF0000)
    // Both gradient stops have alpha 0x80, so the white base below stays partly visible and
    // lightens the whole gradient.
    val brush = Brush.verticalGradient(listOf(iris1, iris2))
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(radius)
            .background(Color.White, shape = RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(radius)
                .background(brush),
        )
        // The band is drawn after the gradient, so it sits on top; if radius is under 8 dp, the
        // parent's height limit caps the band and it covers the whole strip.
        if(isClaimed){
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .background(Color(0xFFF3BE42), shape = RectangleShape)
                    .align(Alignment.TopCenter),
            )
        }
    }
}
