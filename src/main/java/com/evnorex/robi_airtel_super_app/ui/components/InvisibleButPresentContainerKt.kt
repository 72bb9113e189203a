/*
 * Hides content by drawing it at zero alpha rather than leaving it out, so it still takes its full
 * layout space and the surrounding layout does not shift.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

@Composable
fun InvisibleButPresentContainer(
    modifier: Modifier = Modifier,
    visible: Boolean,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier.alpha(if (visible) 1f else 0f),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
