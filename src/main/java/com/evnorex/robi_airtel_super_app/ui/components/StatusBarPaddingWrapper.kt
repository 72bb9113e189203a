/*
 * Paints the primary brand color as a rectangular background and pads its content by the status
 * bar insets, so the color fills the area under the status bar while the content starts below it.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor

@Composable
fun StatusBarPaddingWrapper(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier.background(primaryColor(), RectangleShape)) {
        Box(modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars)) {
            content()
        }
    }
}
