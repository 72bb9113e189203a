/*
 * Returns the main balance card colour from a colour resource chosen by theme: white_2 in light
 * theme and surface in dark theme.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.all_balance

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme

object MainBalanceCard {
    @Composable
    fun getCardColor() : Color{
        return pickByTheme(
            light =  colorResource(R.color.white_2),
            dark = colorResource(R.color.surface)
        )
    }
}
