package com.evnorex.robi_airtel_super_app.brand_ui.features.shop

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import com.evnorex.robi_airtel_super_app.R

/**
 * Brand values of the shop screen.
 */
object ShopBrandUi {
    /** Tint of the shop top bar's icons: the on-primary colour. */
    @Composable
    fun iconColorFilter() = ColorFilter.tint(colorResource(R.color.color_on_primary))
}
