/*
 * Hosts the share confirmation screen inside the pack-share navigation graph.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.shared_pack_info_screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareGraph

/** Body of PackShareRoute.ShareConfirmationRoute: the view model is the PackShareGraph entry's, shared with the other share screens. */
object `ComposableSingletons$ShareConfirmationScreenKt` {
    /**
     * The graph entry is looked up once per back-stack entry, and its view model is the one the
     * other share screens get, so the picks made earlier are still there. The lookup throws if
     * PackShareGraph is not on the root back stack.
     */
    @JvmField
    val shareConfirmationRouteLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val navController = rootNavHostController()
        val parentEntry = remember(entry) { navController.getBackStackEntry(PackShareGraph) }
        ShareConfirmationScreen(hiltViewModel<PackShareViewmodel>(parentEntry))
    }
}
