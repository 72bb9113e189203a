/*
 * Declares the serializable navigation destinations for the customer service screens, nested in
 * one sealed type marked PrivateRoute; the two destinations that carry arguments can be rebuilt
 * from a back stack entry.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import kotlinx.serialization.Serializable

@Serializable
sealed class CustomerServiceRoute : PrivateRoute {
    
    @Serializable
    data object CustomerServiceListRoute
    
    @Serializable
    data object FeedbackRoute

    @Serializable
    data object FeedbackListRoute

    @Serializable
    data object ComplaintListRoute
    
    @Serializable
    data class ComplaintDetailRoute(val complaintId: String) : CustomerServiceRoute() {
        companion object {
            /**
             * Uses toRoute to decode complaintId from this entry's arguments, so call it only on
             * an entry for this destination.
             */
            fun from(backStackEntry: NavBackStackEntry) =
                backStackEntry.toRoute<ComplaintDetailRoute>()
        }
    }

    @Serializable
    data class FeedbackAddSuccessRoute(val title: String,val description: String) : CustomerServiceRoute() {
        companion object {
            /**
             * Restores title and description, both non-null Strings, from the entry's arguments.
             */
            fun from(backStackEntry: NavBackStackEntry) =
                backStackEntry.toRoute<FeedbackAddSuccessRoute>()
        }
    }
}
