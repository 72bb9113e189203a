/*
 * Supplies the composable body for the add-name destination in the navigation graph: it decodes
 * the back stack entry into its typed route, calls the shared login event hook, then draws the
 * add-name screen.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.login.add_name.AddNameScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.notifyLoginEvent
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthRoute

val AddNameRouteLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    run {
        val route = entry.toRoute<AuthRoute.AddNameRoute>()
        notifyLoginEvent()
        AddNameScreen(Modifier)
    }
}
