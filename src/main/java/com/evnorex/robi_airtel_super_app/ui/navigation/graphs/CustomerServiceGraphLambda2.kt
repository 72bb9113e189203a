package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.RouteDeserializerKt
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.FeedbackScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute
import unnamed.ComposeHelpers

/**
 * Content for the feedback destination. It decodes the typed route first and shows FeedbackScreen
 * only if decoding succeeds.
 */
internal object CustomerServiceGraphLambda2 : Function4<Any?, Any?, Any?, Any?, Any?> {
  operator fun invoke(
    `$this$composable`: AnimatedContentScope,
    it: NavBackStackEntry,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    `$composer`.O(-472451734)
    // Decode the typed route from the entry's arguments
    val bundle = it.a() ?: Bundle()
    // Builds the argument name map that the deserializer uses together with the bundle.
    val args = it.b.f.toMap().mapValues { entry -> (entry.value as NavArgument).a }
    val route: CustomerServiceRoute.FeedbackRoute? = RouteDeserializerKt.a(
      CustomerServiceRoute.FeedbackRoute.serializer(),
      bundle,
      args,
    ) as CustomerServiceRoute.FeedbackRoute?
    if (route == null) {
      // A null route is reported as a failed non-null cast rather than being skipped.
      throw NullPointerException("null cannot be cast to non-null type com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute.FeedbackRoute")
    }
    // The private group runs only when the decoded route implements PrivateRoute. Otherwise the
    // composer-only branch runs.
    if ((route as Any) is PrivateRoute) {
      ComposeHelpers.privateRouteGroup(-353572929, 0, `$composer`, `$composer`)
    } else {
      `$composer`.O(-353546982)
      `$composer`.G()
    }
    `$composer`.G()
    FeedbackScreen(null, `$composer`, 0)
  }

  /**
   * Unchecked bridge from the generic signature. A bad argument type fails with
   * ClassCastException, and it returns Unit.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    this.invoke(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, (p4 as Number).toInt())
    return Unit
  }
}
