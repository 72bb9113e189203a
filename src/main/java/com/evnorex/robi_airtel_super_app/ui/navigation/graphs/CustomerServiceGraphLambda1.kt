package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.CustomerServiceScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRouteGuard
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute

/**
 * Content for the customer service list destination. It decodes the typed route from the back
 * stack entry and then shows the list screen.
 */
internal object CustomerServiceGraphLambda1 {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
    // Decode the typed route from the entry's arguments
    val route = it.toRoute<CustomerServiceRoute.CustomerServiceListRoute>()
    // Only PrivateRoute implementations take the private guard. The screen is composed after
    // either branch.
    if ((route as Any) is PrivateRoute) {
      PrivateRouteGuard()
    }
    CustomerServiceScreen()
  }
}
