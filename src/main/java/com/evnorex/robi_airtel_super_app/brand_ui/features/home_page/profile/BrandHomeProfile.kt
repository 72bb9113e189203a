/*
 * Builds a two-stop linear gradient for the home profile card, running from the app's white colour
 * resource to a fixed light grey. It must be called during composition because colorResource reads
 * the current resources.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.res.colorResource
import com.evnorex.robi_airtel_super_app.R

object BrandHomeProfile{

    @Composable
    fun buildGradient(): LinearGradient {
        val bgCardColorDark = colorResource(id = R.color.white)
        // The cast holds because Brush.linearGradient builds a LinearGradient, and by default its
        // colours run from the top-left to the bottom-right of the drawn area.
        val welcomeCardGradient = Brush.linearGradient(
            colors = listOf(bgCardColorDark, Color(0xFFE3E8EF))
        ) as LinearGradient
        return welcomeCardGradient
    }
}
