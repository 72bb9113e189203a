package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A top bar's background in its container colour; its bottom-right corner is rounded by
 * rightOvalRadius unless the bar is sticky (pinned over scrolled content).
 */
@Composable
fun TopAppBarBackground(rightOvalRadius: Dp, isSticky: Boolean, containerColor: Color) {
    Box(
        Modifier
            .fillMaxSize()
            .background(containerColor, RoundedCornerShape(bottomEnd = if (isSticky) 0.dp else rightOvalRadius))
    )
}
