package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.feedback.success.FeedbackAddSuccessScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRouteGuard
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute

/**
 * Content for the feedback success destination. It takes no PrivateRoute check and always uses the
 * private group.
 */
internal object CustomerServiceGraphLambda4 {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
    // Decode the typed route from the entry's arguments
    val route = it.toRoute<CustomerServiceRoute.FeedbackAddSuccessRoute>()
    // This route is always private
    PrivateRouteGuard()
    // The route is rebuilt from the entry with from() to read title and description.
    val successRoute = CustomerServiceRoute.FeedbackAddSuccessRoute.from(it)
    FeedbackAddSuccessScreen(successRoute.title, successRoute.description)
  }
}
