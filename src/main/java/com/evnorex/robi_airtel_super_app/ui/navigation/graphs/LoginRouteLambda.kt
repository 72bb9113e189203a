/*
 * Supplies the composable body for the login destination: it decodes the entry as the login route,
 * calls the login event hook, then shows the login screen with a default Modifier, as the guest
 * home destination does.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.login.login_page.LoginScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.notifyLoginEvent
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthRoute

val LoginRouteLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    run {
        val route = entry.toRoute<AuthRoute.LoginRoute>()
        notifyLoginEvent()
        LoginScreen(modifier = Modifier)
    }
}
