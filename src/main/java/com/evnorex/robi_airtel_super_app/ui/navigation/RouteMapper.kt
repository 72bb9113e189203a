/*
 * Holds a constant zero routeID and a helper that decodes a back stack entry's arguments into a
 * typed route.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

interface RouteMapper {
    companion object {
        const val INITIAL_VALUE = 0
        val routeID: Int = INITIAL_VALUE

        /** Decodes the entry's arguments as route T. */
        inline fun <reified T : Any> from(entry: NavBackStackEntry): T = entry.toRoute<T>()
    }
}
