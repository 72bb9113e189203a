package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import kotlinx.serialization.Serializable

@Serializable
sealed interface RootRoute : PrivateRoute {
    @Serializable
    data object GoonGoonLandingRoute : RootRoute

    @Serializable
    data object GlobalSearchRoute : RootRoute

    /**
     * Nested here, but these routes extend AuthRoute rather than declaring RootRoute directly.
     */
    sealed class EasyScoreRoutes : AuthRoute() {
        @Serializable
        data object EasyScoreGraph : EasyScoreRoutes()

        @Serializable
        data object EasyScoreRoute : EasyScoreRoutes()

        /**
         * With no arguments this describes a success screen with an empty title and description.
         */
        @Serializable
        data class EasyScoreSuccessFail(
            val isSuccess: Boolean = true,
            val title: String = "",
            val desc: String = ""
        ) : EasyScoreRoutes()
    }

    @Serializable
    data class GoonGoonDeeplinkRoute(
        val deeplink: String
    ) : RootRoute

}
