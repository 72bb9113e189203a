package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor

/**
 * The strip under a top bar (TopAppBar's `navigationIcon` slot gets whether the bar has a
 * background image): a full-width band of [height] in [color], drawn only while [visible]. By
 * default a one-dp divider line.
 */
@Composable
fun TopAppBarDivider(
    height: Dp = 1.dp,
    visible: Boolean = true,
    color: Color = dividerColor(),
) {
    if (visible) {
        Spacer(modifier = Modifier.fillMaxWidth().height(height).background(color))
    }
}
