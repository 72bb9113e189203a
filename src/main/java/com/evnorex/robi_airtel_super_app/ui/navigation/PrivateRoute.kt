package com.evnorex.robi_airtel_super_app.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** A destination of the app's navigation graphs. */
interface Route

/** A destination that needs a signed-in user; GuestRoute destinations don't. */
interface PrivateRoute : Route

/** Sends a user without credentials out of a private destination (see AuthGuard). */
@Composable
fun PrivateRouteGuard() {
    AuthGuard()
}

/** Guards the entry only when its route type T is a PrivateRoute. */
@Composable
inline fun <reified T : Any> PrivateRouteGuard(entry: NavBackStackEntry) {
    if (PrivateRoute::class.java.isAssignableFrom(T::class.java)) {
        PrivateRouteGuard()
    }
}
