package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import kotlinx.serialization.Serializable

@Serializable
sealed interface RootRoute : PrivateRoute {

    @Serializable
    data object AutoRechargeRoute : AuthRoute()

    @Serializable
    data object AppReferralRoute : RootRoute

    @Serializable
    data object AppReferralFaqRoute : RootRoute

    @Serializable
    data class AccountDetailsRoute(
        val tabIndex: Int = 0
    ) : PrivateRoute {
        companion object {
            /**
             * Rebuilds this route from the back stack entry's saved arguments through
             * kotlinx.serialization; when no tabIndex was passed, it takes the default 0.
             */
            fun from(backStackEntry: NavBackStackEntry): RootRoute.AccountDetailsRoute {
                return backStackEntry.toRoute()
            }
        }
    }

    @Serializable
    data object AccountDetailsPpuRoute : PrivateRoute

}
