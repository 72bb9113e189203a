/*
 * Supplies the composable lambdas for the email subscription screen. The navigation destination
 * body reads the route as EBillRoute.EmailSubscriptionRoute and then shows
 * EmailSubscriptionForEBillScreen. The top app bar is titled with the email subscription string,
 * drawn over the brand background painter, and its navigation slot holds topAppBarNavigationIcon.
 * That icon is only a 24 dp transparent ColoredSpacer that receives the enabled flag.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.ColoredSpacer
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute

/**
 * Typed as an AnimatedContentScope extension taking the back stack entry, which is the shape a
 * navigation-compose destination body expects.
 */
internal val emailSubscriptionRouteContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { it ->
        // Decodes the route arguments before the screen is shown
        it.toRoute<EBillRoute.EmailSubscriptionRoute>()
        EmailSubscriptionForEBillScreen()
}

internal val topAppBarNavigationIcon: @Composable (Boolean) -> Unit = { isEnabled ->
        ColoredSpacer(24.dp, isEnabled, Color.Transparent)
}

internal val emailSubscriptionTopAppBar: @Composable () -> Unit = {
        TopAppBar(
        title = stringResource(R.string.email_subscription),
        backgroundPainter = TopAppBars.backgroundPainter(),
        navigationIcon = topAppBarNavigationIcon,
)
}
