/*
 * Holds an icon slot for an AnimatedVisibility content lambda, which draws ic_menu_estimate with
 * 8dp end padding.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R

/**
 * Tinted Color.Transparent, so it takes up space but paints no visible pixels. A null
 * contentDescription leaves it out of accessibility announcements.
 */
private val icon: @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(
        modifier = Modifier.padding(end = 8.dp),
        painter = painterResource(id = R.drawable.ic_menu_estimate),
        contentDescription = null,
        tint = Color.Transparent
    )
}
