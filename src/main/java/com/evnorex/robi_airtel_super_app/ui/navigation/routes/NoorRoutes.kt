/*
 * Declares six field-less serializable singletons grouped under NoorRoutes, so each is also a
 * RootRoute.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import kotlinx.serialization.Serializable

/**
 * Because it is sealed, a when that names all six objects needs no else branch.
 */
sealed interface NoorRoutes:RootRoute {

    @Serializable
    data object NoorHomeRoute:NoorRoutes

    @Serializable
    data object NoorRamadanRoute:NoorRoutes

    @Serializable
    data object NoorQuranRoute:NoorRoutes

    @Serializable
    data object NoorHajjRoute:NoorRoutes

    @Serializable
    data object NoorPodcastRoute:NoorRoutes

    @Serializable
    data object NoorQurbaniRoute:NoorRoutes
}
