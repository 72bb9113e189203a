/*
 * Supplies the composable body for the guest home destination: it decodes the entry as the guest
 * home route, calls the login event hook and then shows the same login screen that the login
 * destination uses.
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

val GuestHomeRouteLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    run {
        val route = entry.toRoute<AuthRoute.GuestHomeRoute>()
        notifyLoginEvent()
        LoginScreen(modifier = Modifier)
    }
}
