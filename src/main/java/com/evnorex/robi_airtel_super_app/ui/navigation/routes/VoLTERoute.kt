/*
 * Declares the serializable navigation destinations for the VoLTE section, currently a single
 * landing screen.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import kotlinx.serialization.Serializable

@Serializable
sealed class VoLTERoute : PrivateRoute {
    @Serializable
    data object VoLTELandingRoute : VoLTERoute()
}
