/*
 * Provides the navigation destination content for the complaint list route. It reads the back
 * stack entry as ComplaintListRoute and then shows ComplainListScreen with no arguments.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.list

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute

internal val ComplainListRouteLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    backStackEntry.toRoute<CustomerServiceRoute.ComplaintListRoute>()
    ComplainListScreen()
}
