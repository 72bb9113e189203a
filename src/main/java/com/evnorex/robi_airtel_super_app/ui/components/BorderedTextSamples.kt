/*
 * Four sample composables call BorderedText with more and more overrides. The first relies on the
 * component's default border color and width. The others set explicit border colors and widths of
 * 4, 3 and 5. Each sample keeps the same extra-small semi-bold style and centered alignment, so
 * they differ only in text, fill color and border settings.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.theme.textXsSemiBold

/**
 * Sample usage of the BorderedText component
 */

// Simple usage
@Composable
fun BorderedTextSample1() {
    BorderedText(
        text = "Hello World",
        color = hintColor(),
        style = MaterialTheme.typography.textXsSemiBold,
        textAlign = TextAlign.Center
    )
}

// Customized border color and width
@Composable
fun BorderedTextSample2() {
    BorderedText(
        text = "MAR 2025",
        color = hintColor(),
        borderColor = Color.Black,
        borderWidth = 4f,
        style = MaterialTheme.typography.textXsSemiBold,
        textAlign = TextAlign.Center
    )
}

// Thin border with special styling
@Composable
fun BorderedTextSample3() {
    BorderedText(
        text = "APR 2025",
        color = Color.Black,
        borderColor = Color.White,
        borderWidth = 3f,
        style = MaterialTheme.typography.textXsSemiBold,
        textAlign = TextAlign.Center
    )
}

// Custom colors with a thicker border
@Composable
fun BorderedTextSample4() {
    BorderedText(
        text = "Custom Text",
        color = Color(0xFF87CC00),
        borderColor = Color(0xFF202939),
        borderWidth = 5f,
        style = MaterialTheme.typography.textXsSemiBold,
        textAlign = TextAlign.Center
    )
}
