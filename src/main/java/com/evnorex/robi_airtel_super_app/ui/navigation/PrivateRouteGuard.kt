package com.evnorex.robi_airtel_super_app.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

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
