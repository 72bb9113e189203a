/*
 * Draws the pay-now bottom sheet as a surface with rounded top corners and a drop shadow, wrapping
 * PayNowSection. The caller supplies the recharge destination route, which is passed straight
 * through to PayNowSection. The shadow is chained after the caller's modifier, and its color
 * depends on the theme.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components.PayNowSection
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

@Composable
fun PayNowBottomSheet(
    modifier: Modifier = Modifier,
    rechargeRoute: RechargeRoute.RechargeDestinationRoute
) {
    // Only the top corners are rounded, at 28dp, and the bottom corners stay square. The fill
    // comes from outlineColor(), and the shadow uses an 8dp blur.
    Surface(
        modifier = modifier
            .shadow(
                blurRadius = 8.dp,
                // light theme uses the app's color resource, dark theme uses black
                color = pickByTheme(colorResource(R.color.ott_badge_gradient_start), Color.Black)
            ),
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        color = outlineColor()
    ) {
        // PayNowSection is the sheet's only content and gets the route unchanged.
        PayNowSection(
            route = rechargeRoute
        )
    }
}
