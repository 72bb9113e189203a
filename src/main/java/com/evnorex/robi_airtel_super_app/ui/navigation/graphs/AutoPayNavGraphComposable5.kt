/*
 * Shows the payment selection step of auto pay. The AutoPayPaymentSelectionRoute decoded from the
 * back-stack entry supplies settlement, dropdownItem, amount, msisdn, isModify and autoPayItem.
 * The list view model owned by the AutoPayGraph entry is passed as parentViewModel, so this step
 * works on the same instance as the list and modify screens. The graph entry lookup is remembered
 * against the current back-stack entry.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.AutoPayPaymentScreen
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeListViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute

internal object AutoPayNavGraphComposable5 {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val routeData: AutoPayRoute.AutoPayPaymentSelectionRoute = AutoPayRoute.AutoPayPaymentSelectionRoute.from(it)
        val navController = rootNavHostController()
        val parentEntry = remember(it) { navController.getBackStackEntry(AutoPayGraph) }
        val viewModel: AutoRechargeListViewModel = hiltViewModel<AutoRechargeListViewModel>(parentEntry)
        val settlement = routeData.settlement
        if (settlement != null) {
            // Copying settlement and dropdownItem into locals lets Kotlin smart-cast them to
            // non-null for the call. The payment screen is composed only when both are present; if
            // either is null, this destination composes nothing.
            val dropdownItem = routeData.dropdownItem
            if (dropdownItem != null) {
                AutoPayPaymentScreen(modifier = Modifier.fillMaxSize(), settlement = settlement, dropdownItem = dropdownItem, amount = routeData.amount, msisdn = routeData.msisdn, isModify = routeData.isModify, autoPayItem = routeData.autoPayItem, parentViewModel = viewModel)
            }
        }
    }
}
