package com.evnorex.robi_airtel_super_app.ui.navigation

import androidx.navigation.NavOptionsBuilder

// Mode 0 pops up to the route inclusively; any other mode launches single-top and pops up to the route.
class NavOptionsAction(val route: Route, val mode: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = with(builder) {
        when (mode) {
            0 -> popUpTo(route) { inclusive = true }
            else -> {
                launchSingleTop = true
                // Without inclusive, the route's own entry stays on the back stack.
                popUpTo(route)
            }
        }
    }
}
