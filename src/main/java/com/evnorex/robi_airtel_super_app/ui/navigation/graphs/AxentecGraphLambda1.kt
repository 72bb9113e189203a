package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.AxentecHomePage
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRouteGuard
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AxentecRoutes

/**
 * Content for the Axentec home destination. It gets the animated scope and the back stack entry.
 */
internal object AxentecGraphLambda1 {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
    // Decode the typed route from the entry's arguments; a missing or mismatched route throws
    // here instead of drawing the page.
    val route = it.toRoute<AxentecRoutes.AxentecHomeRoute>()
    // Routes that implement PrivateRoute go through the private guard. Either branch then reaches
    // the page below.
    if ((route as Any) is PrivateRoute) {
      PrivateRouteGuard()
    }
    AxentecHomePage(Modifier.fillMaxSize())
  }
}
