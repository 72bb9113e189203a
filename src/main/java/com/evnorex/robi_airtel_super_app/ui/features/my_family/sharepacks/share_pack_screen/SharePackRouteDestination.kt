/*
 * Navigation destination for the share pack route. It reuses the PackShareViewmodel scoped to the
 * PackShareGraph back stack entry and shows SharePackScreen. It does no seeding or fetching, so
 * the screen shows whatever state that shared view model already holds.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.share_pack_screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute

/**
 * A "forShareTo" argument string, when present, takes precedence over the forShareTo field of the
 * decoded SharePackRoute.
 */
val sharePackRouteDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    // Decodes the route from the entry's arguments; the result itself is not used.
    navBackStackEntry.toRoute<PackShareRoute.SharePackRoute>()
    val rootNavController = rootNavHostController()
    val packShare = remember(navBackStackEntry) {
        // Remembered per entry; getBackStackEntry throws if PackShareGraph is not on the root back
        // stack.
        rootNavController.getBackStackEntry(PackShareGraph)
    }
    val viewModel: PackShareViewmodel = hiltViewModel(packShare)
    val forShareTo = navBackStackEntry.arguments?.getString("forShareTo")
        ?: PackShareRoute.SharePackRoute.from(navBackStackEntry).forShareTo
    SharePackScreen(
        viewModel,
        forShareTo
    )
}
