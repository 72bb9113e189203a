/*
 * Keeps the point-redeem success screen's composable pieces as top-level lambda values, so each
 * Compose call reuses the same lambda instance. The navigation entry rebuilds the route from the
 * back stack entry and hands its purchase response to PointRedeemSuccessScreen, while the bar and
 * label lambdas pull localized strings at composition time.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.point_redeem_success

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavBackStackEntry

import com.google.common.base.itemLabelStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute

// region topAppBarLambda
private val topAppBarLambda =
    @Composable {
        // The empty Boolean lambda fills the navigation icon slot, so the bar draws nothing there.
        // It is declared further down, but it is read only when this lambda runs, after the file's
        // top-level values are initialized, so it is not null here.
        TopAppBar(
            title = stringResource(R.string.point_redeem_success_title),
            backgroundPainter = TopAppBars.backgroundPainter(),
            navigationIcon = emptyTrailingLambda,
        )
    }
// endregion

// region primaryCtaLabelLambda
private val primaryCtaLabelLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.point_redeem_success_done_cta),
        style = MaterialTheme.itemLabelStyle(),
        textAlign = TextAlign.Center,
    )
}
// endregion primaryCtaLabelLambda

// region routeContentLambda
// Navigation content: reads the purchase response from the route arguments.
internal val routeContentLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    PointRedeemSuccessScreen(
        response = PackDetailsRoute.PointRedeemSuccessRoute.from(backStackEntry).packagePurchaseSuccessResponse,
    )
}
// endregion routeContentLambda

// region emptyTrailingLambda
// Empty slot content passed to the top app bar.
private val emptyTrailingLambda: @Composable (Boolean) -> Unit = { _: Boolean -> }
// endregion emptyTrailingLambda
