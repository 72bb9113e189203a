/*
 * Each constructed instance records its runtime class's qualified name, and isRegistered is true
 * when a route string contains any name recorded so far.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation

open class GuestRoute:Route {
    companion object {
        private val registeredGuestRoutes = HashSet<String>()
        fun isRegistered(route: String?): Boolean {
            return route != null && registeredGuestRoutes.any { className ->
                route.contains(className)
            }
        }
    }

    init {
        this::class.qualifiedName?.let { registeredGuestRoutes.add(it) }
    }
}
