package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.RouteDeserializerKt
import com.evnorex.robi_airtel_super_app.ui.features.feedback.list.FeedbackListScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute
import unnamed.ComposeHelpers

/**
 * Content for the feedback list destination. It decodes its route and then shows
 * FeedbackListScreen.
 */
internal object CustomerServiceGraphLambda3 : Function4<Any?, Any?, Any?, Any?, Any?> {
  operator fun invoke(
    `$this$composable`: AnimatedContentScope,
    it: NavBackStackEntry,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    `$composer`.O(-472451734)
    // Decode the typed route from the entry's arguments
    val bundle = it.a() ?: Bundle()
    // Maps each argument name to a value taken from its NavArgument, for use by the deserializer.
    val args = it.b.f.toMap().mapValues { entry -> (entry.value as NavArgument).a }
    val route: CustomerServiceRoute.FeedbackListRoute? = RouteDeserializerKt.a(
      CustomerServiceRoute.FeedbackListRoute.serializer(),
      bundle,
      args,
    ) as CustomerServiceRoute.FeedbackListRoute?
    if (route == null) {
      // Decoding must yield a route, and a null result ends composition of this destination with
      // an exception.
      throw NullPointerException("null cannot be cast to non-null type com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute.FeedbackListRoute")
    }
    // PrivateRoute implementations take ComposeHelpers.privateRouteGroup, and other routes skip
    // it. The list screen follows in both cases.
    if ((route as Any) is PrivateRoute) {
      ComposeHelpers.privateRouteGroup(-353572929, 0, `$composer`, `$composer`)
    } else {
      `$composer`.O(-353546982)
      `$composer`.G()
    }
    `$composer`.G()
    FeedbackListScreen(null, `$composer`, 0)
  }

  /**
   * Generic bridge that casts each argument and always returns Unit. A mismatched type throws.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    this.invoke(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, (p4 as Number).toInt())
    return Unit
  }
}
