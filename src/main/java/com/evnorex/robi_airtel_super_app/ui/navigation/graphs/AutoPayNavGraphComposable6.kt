/*
 * Shows the confirmation after an auto pay entry is deleted, using the msisdn from
 * AutoPayDeleteSuccessRoute, and wires its two buttons to the root nav controller. Each callback
 * is remembered against navController, so the screen receives the same lambda instances across
 * recompositions while the controller stays the same. The two buttons differ in how far back they
 * pop: one clears the stack down to the start destination and the other leaves only the current
 * screen.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.modifyExisting.AutoPayDeleteSuccessScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute

internal object AutoPayNavGraphComposable6 {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val routeData: AutoPayRoute.AutoPayDeleteSuccessRoute = AutoPayRoute.AutoPayDeleteSuccessRoute.from(it)
        val navController: NavHostController = rootNavHostController()
        AutoPayDeleteSuccessScreen(
            modifier = Modifier.fillMaxSize(),
            msisdn = routeData.msisdn,
            // "Back to homepage"
            onDone = remember<() -> Unit>(navController) {
                {
                    // With inclusive set to false, every destination above the graph's start
                    // destination is removed and the start destination itself stays on the stack,
                    // so the user lands on it.
                    navController.popBackStack(navController.graph.startDestinationId, false)
                }
            },
            // "Set AutoPay"
            onConfirm = remember<() -> Unit>(navController) {
                {
                    // Pops only this destination and returns to the screen beneath it.
                    navController.popBackStack()
                }
            }
        )
    }
}
