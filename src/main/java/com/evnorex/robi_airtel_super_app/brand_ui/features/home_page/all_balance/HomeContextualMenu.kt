/*
 * Gives the home contextual menu a gradient background with 16dp rounded corners, choosing the
 * gradient stops from the current theme.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.all_balance

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

object HomeContextualMenu {
    @Composable
    fun Modifier.gradientBackground(): Modifier {
        // Each stop calls isDarkTheme separately, so both stops come from the same theme's pair of
        // colours.
        return this.background(
            brush = Brush.linearGradient(
                colorStops = arrayOf(
                    0f to (if(isDarkTheme()) Color(0xFF25252C) else Color(0xFFD7D9F9)),
                    100f to (if(isDarkTheme()) Color(0xFF1C1C24) else Color(0xFFE9D6F9))
                )
            ),
            shape = RoundedCornerShape(16.dp)
        )
    }
}
