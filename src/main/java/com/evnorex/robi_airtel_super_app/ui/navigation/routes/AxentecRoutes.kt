/*
 * Groups route objects under one sealed type; it currently holds one parameterless route.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import kotlinx.serialization.Serializable

/**
 * Sealed, so implementers must share this module and package, keeping `when` exhaustive.
 */
sealed interface AxentecRoutes {
    @Serializable
    data object AxentecHomeRoute : AxentecRoutes

}
