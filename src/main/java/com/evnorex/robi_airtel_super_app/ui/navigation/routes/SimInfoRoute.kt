/*
 * Declares the serializable routes of the SIM info graph, each a PrivateRoute. List and model data
 * travel as String fields. Callers must encode them before navigating, and receiving screens must
 * decode them. Only NidVerificationFailedRoute provides a `from` helper.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import kotlinx.serialization.Serializable

/** Destinations of the SIM info graph; models and links travel as JSON strings. */
@Serializable
sealed class SimInfoRoute : PrivateRoute {

    @Serializable
    data object RegisteredNumberCheckerRoute : SimInfoRoute()

    @Serializable
    data class NidVerificationFailedRoute(
        val title: String,
        val message: String,
    ) : SimInfoRoute() {
        companion object {
            /**
             * toRoute decodes the entry's arguments into the data class. Both fields are String,
             * so no typeMap is needed.
             */
            fun from(backStackEntry: NavBackStackEntry): NidVerificationFailedRoute =
                backStackEntry.toRoute<NidVerificationFailedRoute>()
        }
    }

    /**
     * The two links are nullable and have no default, so every construction must pass them, even
     * as null.
     */
    @Serializable
    data class RegisteredSimListRoute(
        val isEligibleForBuyingNewSim: Boolean,
        val linkForSwitchingOperator: String?,
        val linkForBuyingNewSim: String?,
        val simUiModels: String,
    ) : SimInfoRoute()

    @Serializable
    data object SimDetailRoute : SimInfoRoute()

    /**
     * linkForSwitchingOperator defaults to null, so callers may omit it.
     */
    @Serializable
    data class SimDetailForOtherSimRoute(
        val simUiModel: String,
        val linkForSwitchingOperator: String? = null,
    ) : SimInfoRoute()
}
