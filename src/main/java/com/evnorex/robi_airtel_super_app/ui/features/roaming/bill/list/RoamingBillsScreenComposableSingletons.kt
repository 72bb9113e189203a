/*
 * Holds the composable lambdas for the roaming bills destination. The navigation content decodes
 * the back stack entry into RoamingBillRoute.BillsRoute and then shows RoamingBillsScreen.
 * Separate lambdas supply the top app bar and an optional spacer below it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.list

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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute

/**
 * The lambdas are stored as properties of an object, so each one is created once and the same
 * instance is reused on every reference.
 */
object RoamingBillsScreenComposableSingletons {

    // Navigation destination for the roaming bills list
    val billsRouteContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val route = backStackEntry.toRoute<RoamingBillRoute.BillsRoute>()
        if (route is PrivateRoute) {
            // no extra content for private routes
        }
        RoamingBillsScreen(true)
    }

    /**
     * When visible is false nothing is emitted, so the slot takes no space. When it is true, a
     * transparent 32 dp spacer adds only vertical gap.
     */
    val topBarBottomContent: @Composable (Boolean) -> Unit = { visible ->
        if (visible) Spacer(Modifier.height(32.dp).background(Color.Transparent))
    }

    /**
     * The title comes from R.string.roaming_bills and the background from
     * TopAppBars.backgroundPainter(). The lambda takes no parameters, so the bar looks the same
     * each time it is shown.
     */
    val topBar: @Composable () -> Unit = {
        TopAppBar(
            title = stringResource(R.string.roaming_bills),
            backgroundPainter = TopAppBars.backgroundPainter(),
        )
    }
}
