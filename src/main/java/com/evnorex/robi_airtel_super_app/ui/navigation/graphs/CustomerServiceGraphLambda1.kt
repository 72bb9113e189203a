package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.RouteDeserializerKt
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.CustomerServiceScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute
import unnamed.ComposeHelpers

/**
 * Content for the customer service list destination. It decodes the typed route from the back
 * stack entry and then shows the list screen.
 */
internal object CustomerServiceGraphLambda1 : Function4<Any?, Any?, Any?, Any?, Any?> {
  operator fun invoke(
    `$this$composable`: AnimatedContentScope,
    it: NavBackStackEntry,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    `$composer`.O(-472451734)
    // Decode the typed route from the entry's arguments
    val bundle = it.a() ?: Bundle()
    // Pairs each declared argument name with a value from its NavArgument, as the deserializer
    // expects.
    val args = it.b.f.toMap().mapValues { entry -> (entry.value as NavArgument).a }
    val route: CustomerServiceRoute.CustomerServiceListRoute? = RouteDeserializerKt.a(
      CustomerServiceRoute.CustomerServiceListRoute.serializer(),
      bundle,
      args,
    ) as CustomerServiceRoute.CustomerServiceListRoute?
    if (route == null) {
      // A null decode throws here, so a back stack entry without a valid list route never reaches
      // the screen.
      throw NullPointerException("null cannot be cast to non-null type com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute.CustomerServiceListRoute")
    }
    // Only PrivateRoute implementations take the private group. The screen is composed after
    // either branch.
    if ((route as Any) is PrivateRoute) {
      ComposeHelpers.privateRouteGroup(-353572929, 0, `$composer`, `$composer`)
    } else {
      `$composer`.O(-353546982)
      `$composer`.G()
    }
    `$composer`.G()
    CustomerServiceScreen(null, `$composer`, 0)
  }

  /**
   * Generic entry point. The casts throw if the arguments have other types, and the result is
   * always Unit.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    this.invoke(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, (p4 as Number).toInt())
    return Unit
  }
}
