/*
 * Shows the pack-share success screen for a navigation entry. It looks up the PackShareGraph
 * parent entry and takes the PackShareViewmodel stored there. It then passes that view model,
 * together with the shared-pack response read from the route arguments, to PackShareSuccessScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.pack_share_success_screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

object PackShareSuccessDestination {
    @Composable
    fun Content(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        navBackStackEntry.toRoute<PackShareRoute.PackShareSuccessRoute>()
        val navController = rootNavHostController()
        // Keyed on this entry, so the parent lookup runs once per entry and not on every
        // recomposition; getBackStackEntry throws if PackShareGraph is not on the back stack.
        val parentEntry = remember(navBackStackEntry) {
            navController.getBackStackEntry(PackShareGraph)
        }
        // With the parent entry as owner, the view model is scoped to the whole graph, not to this
        // destination.
        val parentViewModel = hiltViewModel<PackShareViewmodel>(parentEntry)
        val args = PackShareRoute.PackShareSuccessRoute.from(navBackStackEntry)

        PackShareSuccessScreen(
            response = args.sharedPackResponse,
            viewmodel = parentViewModel
        )
    }
}
