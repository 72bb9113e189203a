/*
 * Resolves the text and icon colors for home-page quick links. In light theme each function
 * returns its own brand color resource; in dark theme both fall back to the shared card background
 * color.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.quick_links

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

object BrandQuickLink {

    /**
     * Get quick link text color
     */
    @Composable
    fun getQuickLinkTextColor(): Color {
        // The brand color is resolved before the theme check, so in dark theme it is still read
        // and then discarded.
        val brandColor = colorResource(id = R.color.brand_second_quick_link_text)
        return if (isDarkTheme()) {
            // Dark mode: use cardBgColor
            colorResource(id = R.color.card_bg)
        } else {
            brandColor
        }
    }

    /**
     * Get quick link icon color
     */
    @Composable
    fun getQuickLinkIconColor(): Color {
        val brandColor = colorResource(id = R.color.brand_second_quick_link_icon)
        return if (isDarkTheme()) {
            // Dark mode: use cardBgColor
            colorResource(id = R.color.card_bg)
        } else {
            brandColor
        }
    }
}
