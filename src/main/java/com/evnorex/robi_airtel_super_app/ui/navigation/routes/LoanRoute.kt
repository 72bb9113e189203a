/*
 * Seals the loan flow's two destinations, landing and success, so any exhaustive when over
 * LoanRoute covers both.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import kotlinx.serialization.Serializable

@Serializable
sealed class LoanRoute : PrivateRoute {

    @Serializable
    data object LoanLandingRoute : LoanRoute()

    @Serializable
    data object LoanSuccessRoute : LoanRoute()
}
