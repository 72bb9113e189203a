package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import kotlinx.serialization.Serializable

@Serializable
sealed interface RootRoute : PrivateRoute {
    @Serializable
    data class YtPlayerRoute(
        val videoId: String,
    ) : RootRoute

    // Groups the routes that are shown in a web view.
    object WebViewRoute {
        /**
         * The enclosing object only groups these routes and is not a route itself.
         */
        @Serializable
        data object RobiShopWebRoute : RootRoute

        @Serializable
        data object DoorStepServiceRoute : RootRoute

        @Serializable
        data object GameRoute : RootRoute

        @Serializable
        data object MnpRoute : RootRoute

        @Serializable
        data object SimPurchaseRoute : RootRoute

        @Serializable
        data object SimReplacementRoute : RootRoute
    }
}
