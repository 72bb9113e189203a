package com.evnorex.robi_airtel_super_app.brand_ui.components

import androidx.compose.ui.graphics.Color

/**
 * Brand defaults of the primary button. The container is transparent so the brand gradient drawn
 * behind the button shows through.
 */
object PrimaryCta {
    val containerColor = Color.Transparent
}
