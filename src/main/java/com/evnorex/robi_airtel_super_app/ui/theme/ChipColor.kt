package com.evnorex.robi_airtel_super_app.ui.theme

import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.evnorex.robi_airtel_super_app.R

/**
 * Provides chip and chip-field colours from color resources and the brand palette. Each accessor
 * is composable because it reads resources and, for the chip colours, the current dark-mode flag
 * from isDarkTheme.
 */
object ChipColor {
    @Composable
    fun chipBackgroundColor(): Color {
        val light = colorResource(R.color.gray_900)
        return if (isDarkTheme()) colorResource(R.color.gray_900) else light
    }

    @Composable
    fun chipContentColor(): Color {
        val light = colorResource(R.color.gray_100)
        return if (isDarkTheme()) colorResource(R.color.gray_100) else light
    }

    /** Container of a chip-styled field: the card surface of the palette. */
    @Composable
    fun containerColor(): Color = outlineColor()
}
