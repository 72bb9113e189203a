/*
 * Holds fixed composable lambdas for the loan screen: top bars titled with the loan string,
 * sections shown in their loading state, and the landing-route destination. Each value is a
 * @JvmField on a singleton object, so every caller shares one instance. The top-bar lambdas draw
 * the divider lambdas declared above them inside their navigation icon slot.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.features.jhotpotloan.component.BalanceLoanSection
import com.evnorex.robi_airtel_super_app.brand_ui.features.jhotpotloan.component.InternetMinuteLoanSection
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarDivider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.LoanRoute

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsLoanScreen {
    /**
     * Divider in its default style, which lambda-2 places in the navigation icon slot.
     */
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        TopAppBarDivider()
    }

    /**
     * The icon slot ignores its argument and always renders lambda-1.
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
     * Divider tinted with outlineColor(), drawn by lambda-4 in place of the default colour.
     */
    @JvmField
    val `lambda-3`: @Composable () -> Unit = {
        TopAppBarDivider(
            color = outlineColor(),
        )
    }

    /**
     * Matches lambda-2 except that the icon slot shows the outline-coloured divider from lambda-3.
     */
    @JvmField
    val `lambda-4`: @Composable () -> Unit = {
        TopAppBar(
            title = stringResource(R.string.loan),
            backgroundPainter = TopAppBars.backgroundPainter(),
            navigationIcon = { _ -> `lambda-3`() },
        )
    }

    /**
     * Balance loan section fixed in its loading state, drawn inside a Box scope.
     */
    @JvmField
    val `lambda-5`: @Composable BoxScope.() -> Unit = {
        BalanceLoanSection(
            isLoading = true,
        )
    }

    /**
     * lambda-7 has the same body, but each is a separate instance.
     */
    @JvmField
    val `lambda-6`: @Composable BoxScope.() -> Unit = {
        InternetMinuteLoanSection(
            isLoading = true,
        )
    }

    @JvmField
    val `lambda-7`: @Composable BoxScope.() -> Unit = {
        InternetMinuteLoanSection(
            isLoading = true,
        )
    }

    /**
     * Decodes the entry as LoanLandingRoute and discards the result, then shows LoanLandingScreen
     * with no arguments.
     */
    @JvmField
    val `lambda-8`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        backStackEntry.toRoute<LoanRoute.LoanLandingRoute>()
        LoanLandingScreen()
    }
}
