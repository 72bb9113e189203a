/*
 * Holds fixed composable lambdas for the loan success screen, each a shared @JvmField instance.
 * The lambdas give a loan-titled top bar that draws a default divider in its icon slot, and the
 * success-route destination.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarDivider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.LoanRoute

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsLoanSuccessScreen {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        TopAppBarDivider()
    }

    /**
     * The icon slot ignores its argument and renders lambda-1.
     */
    @JvmField
    val `lambda-2`: @Composable () -> Unit = {
        TopAppBar(
            title = stringResource(R.string.loan),
            backgroundPainter = TopAppBars.backgroundPainter(),
            navigationIcon = { _ -> `lambda-1`() },
        )
    }

    /**
     * The decoded LoanSuccessRoute is discarded, and LoanSuccessScreen receives no arguments.
     */
    @JvmField
    val `lambda-3`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        backStackEntry.toRoute<LoanRoute.LoanSuccessRoute>()
        LoanSuccessScreen()
    }
}
