/*
 * Renders the screen for modifying an existing auto recharge from two inputs: the AutoPayItem
 * carried in this destination's route arguments and the list view model owned by the AutoPayGraph
 * entry, which is the same instance the list screen uses. The graph entry is remembered per
 * back-stack entry, so the lookup runs once for this entry rather than on every recomposition.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeListViewModel
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.modifyExisting.AutoPayModifyExistingScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute

internal object AutoPayNavGraphComposable2 {
    /**
     * A route without an AutoPayItem still opens the screen, because the missing item is replaced
     * by AutoPayItem.DEFAULT. AutoPayModifyExistingScreen therefore always receives a non-null
     * item.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val navController = rootNavHostController()
        val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(AutoPayGraph) }
        val viewModel: AutoRechargeListViewModel = hiltViewModel<AutoRechargeListViewModel>(parentEntry)
        val routeData: AutoPayRoute.AutoPayModifyRoute = AutoPayRoute.AutoPayModifyRoute.from(backStackEntry)
        val autoPayItem: AutoPayItem = routeData.autoPayItem ?: AutoPayItem.DEFAULT
        AutoPayModifyExistingScreen(
            modifier = Modifier.fillMaxSize(),
            autoPayItem = autoPayItem,
            listViewModel = viewModel
        )
    }
}
