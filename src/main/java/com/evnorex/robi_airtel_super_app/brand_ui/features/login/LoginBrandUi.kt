/*
 * Gives the login screens one brand color that changes with the theme.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

object LoginBrandUi {
    @Composable
    fun brandColor(): Color {
        val primary = colorResource(R.color.brand_secondary)
        // Light theme returns brand_secondary, which was read above. Dark theme uses
        // brand_secondary_tetra instead.
        return if (isDarkTheme()) colorResource(R.color.brand_secondary_tetra) else primary
    }
}
