/*
 * Holds the composable lambdas that navigation and the scaffold use for the recharge-success
 * route. topBarActions draws the action icons, and topBarTitle wraps them in the branded app bar
 * with nested scrolling off. rechargeSuccessDestination reads the route arguments from the
 * back-stack entry, falls back to defaults when they are absent, and hands them to
 * RechargeSuccessScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.success

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry

import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.topBarActionIcons

object RechargeSuccessScreenComposables {

    /**
     * Icons are drawn at 24 dp on a transparent background, so the bar's painter shows through.
     * nestedScroll is forwarded unchanged.
     */
    val topBarActions: @Composable (nestedScroll: Boolean) -> Unit = { nestedScroll ->
        topBarActionIcons(24.dp, nestedScroll, Color.Transparent)
    }

    /**
     * This bar always passes false to topBarActions, so its icons never use the nested-scroll
     * variant.
     */
    val topBarTitle: @Composable () -> Unit = {
        TopAppBar(
            title = stringResource(com.evnorex.robi_airtel_super_app.R.string.humanize_robi_roaming),
            backgroundPainter = TopAppBars.backgroundPainter(),
            actions = { topBarActions(false) },
        )
    }

    /**
     * getString returns null for a missing key, so the ?: "" covers both a missing key and a
     * missing bundle. Bundle.getInt already returns 0 for a missing key, so ?: 0 matters only when
     * arguments is null. For example, an entry with no arguments yields invoiceId "" and
     * minimumPayableAmount 0. The amount is read as an Int, while rechargeAmount is read as a
     * String.
     */
    val rechargeSuccessDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val invoiceId = backStackEntry.arguments?.getString("invoiceId") ?: ""
        val minimumPayableAmount = backStackEntry.arguments?.getInt("minimumPayableAmount") ?: 0
        val payableUnit = backStackEntry.arguments?.getString("payableUnit") ?: ""
        val email = backStackEntry.arguments?.getString("email") ?: ""
        val msisdn = backStackEntry.arguments?.getString("msisdn") ?: ""
        val rechargeAmount = backStackEntry.arguments?.getString("rechargeAmount") ?: ""

        RechargeSuccessScreen(
            invoiceId = invoiceId,
            minimumPayableAmount = minimumPayableAmount,
            payableUnit = payableUnit,
            email = email,
            msisdn = msisdn,
            rechargeAmount = rechargeAmount
        )
    }
}
