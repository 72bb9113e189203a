/*
 * Renders the screen content with fixed sample data and no-op callbacks. It uses the SYSTEM theme
 * and the default background, so the style section stays hidden.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.theming

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.data.model.AppTheme

private class CustomThemeScreenPrevLambda {
    @Composable
    operator fun invoke() {
        CustomThemeScreenContent(
            selectedTheme = AppTheme.SYSTEM,
            onDarkModeStyleChange = {},
            headers = TopAppBars.backgrounds,
            selectedHeader = TopAppBars.defaultBackground,
            onSelectedHeaderChange = {}
        )
    }
}
