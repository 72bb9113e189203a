package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import kotlinx.serialization.Serializable

@Serializable
sealed interface RootRoute : PrivateRoute {

    // Auth
    @Serializable
    data class CountrySelectionRoute(val proceedText: String = "") : AuthRoute()

    @Serializable
    data object CustomThemeRoute : RootRoute

    @Serializable
    data object DoNotDisturbLandingRoute : AuthRoute()
}
