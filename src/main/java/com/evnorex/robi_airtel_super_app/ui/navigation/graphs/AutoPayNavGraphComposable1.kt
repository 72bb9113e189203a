/*
 * Composable content for the auto recharge list destination. It takes the root nav controller,
 * looks up the AutoPayGraph back-stack entry, asks Hilt for an AutoRechargeListViewModel owned by
 * that entry and hands it to AutoRechargeListScreen. The modify and payment selection destinations
 * in this package fetch the view model the same way. The lookup runs before hiltViewModel and
 * needs the AutoPayGraph entry to be on the back stack.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeListScreen
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeListViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayGraph

internal object AutoPayNavGraphComposable1 {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val navController = rootNavHostController()
        // The view model is scoped to the AutoPay graph entry so the screens of the graph share one instance.
        val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(AutoPayGraph) }
        val viewModel: AutoRechargeListViewModel = hiltViewModel<AutoRechargeListViewModel>(parentEntry)
        AutoRechargeListScreen(
            viewModel = viewModel
        )
    }
}
