/*
 * Holds the composable lambdas for the roaming-bill email subscription destination. routeContent
 * reads the isRoaming flag from the back-stack entry and shows the screen. topBarTitle builds the
 * top bar and uses navigationIcon as its navigation icon.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.prompt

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
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarDivider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute

object ComposableSingletonsEmailSubscriptionForRoamingBillScreen {
    /**
     * Runs for each back-stack entry of this destination, and only isRoaming from
     * RoamingBillRoute.EmailSubscriptionRoute.from(entry) reaches the screen.
     */
    val routeContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        // The decoded route itself is not used.
        entry.toRoute<RoamingBillRoute.EmailSubscriptionRoute>()
        EmailSubscriptionForRoamingBillScreen(
            RoamingBillRoute.EmailSubscriptionRoute.from(entry).isRoaming
        )
    }

    /**
     * Forwards its Boolean argument unchanged to TopAppBarDivider, along with a fixed 28.dp and a
     * transparent color.
     */
    val navigationIcon: @Composable (Boolean) -> Unit = {
        TopAppBarDivider(28.dp, it, Color.Transparent)
    }

    /**
     * The title comes from a string resource and the background from TopAppBars, while
     * navigationIcon is handed over as the lambda itself rather than called here.
     */
    val topBarTitle: @Composable () -> Unit = {
        TopAppBar(
            title = stringResource(R.string.roaming_bill_email_subscription),
            backgroundPainter = TopAppBars.backgroundPainter(),
            navigationIcon = navigationIcon
        )
    }
}
