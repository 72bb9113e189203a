package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.FeedbackScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRouteGuard
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute

/**
 * Content for the feedback destination. It decodes the typed route first and shows FeedbackScreen
 * only if decoding succeeds.
 */
internal object CustomerServiceGraphLambda2 {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
    // Decode the typed route from the entry's arguments
    val route = it.toRoute<CustomerServiceRoute.FeedbackRoute>()
    // Only PrivateRoute implementations take the private guard. The screen is composed after
    // either branch.
    if ((route as Any) is PrivateRoute) {
      PrivateRouteGuard()
    }
    FeedbackScreen()
  }
}
