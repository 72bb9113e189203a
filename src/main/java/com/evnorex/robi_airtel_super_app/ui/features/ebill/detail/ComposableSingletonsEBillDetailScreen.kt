/*
 * Holds the Compose lambdas for the e-bill detail screen as shared singleton fields. The
 * destination lambda reads billId and month from the back stack entry through
 * EBillRoute.EBillDetailRoute.from and shows EBillDetailScreen, using the month as its title. The
 * icon lambda is built the same way as in the billing address screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.detail

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarDivider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute

object ComposableSingletonsEBillDetailScreen {
    @JvmField
    val eBillDetailDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
            // The deserialized route is not used; the arguments are read through from()
            entry.toRoute<EBillRoute.EBillDetailRoute>()
            val route = EBillRoute.EBillDetailRoute.from(entry)
            EBillDetailScreen(billId = route.billId, title = route.month)
    }

    /**
     * Uses 28.dp where the billing address screen's icon uses 24.dp, and a transparent colour.
     */
    @JvmField
    val topBarNavIcon: @Composable (Boolean) -> Unit = { showNavIcon ->
            TopAppBarDivider(28.dp, showNavIcon, Color.Transparent)
    }
}
