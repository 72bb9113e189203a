package com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.all_balance

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.cardColor

/**
 * A named scope for the home balance cards' styling; callers use it as receiver scope.
 */
object HomeBalanceCard {
    /**
     * The home balance cards' surface: the theme's card colour under the same 16dp rounded corners
     * as the main balance card (BalanceCardContainer).
     */
    @Composable
    fun Modifier.balanceCardBackground(): Modifier = this.background(cardColor(), RoundedCornerShape(16.dp))
}
