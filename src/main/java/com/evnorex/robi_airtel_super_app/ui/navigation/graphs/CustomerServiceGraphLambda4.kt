package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.RouteDeserializerKt
import com.evnorex.robi_airtel_super_app.ui.features.feedback.success.screen
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute
import unnamed.ComposeHelpers

/**
 * Content for the feedback success destination. It takes no PrivateRoute check and always uses the
 * private group.
 */
internal object CustomerServiceGraphLambda4 : Function4<Any?, Any?, Any?, Any?, Any?> {
  operator fun invoke(
    `$this$composable`: AnimatedContentScope,
    it: NavBackStackEntry,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    `$composer`.O(-472451734)
    // Decode the typed route from the entry's arguments
    val bundle = it.a() ?: Bundle()
    val args = it.b.f.toMap().mapValues { entry -> (entry.value as NavArgument).a }
    val route: CustomerServiceRoute.FeedbackAddSuccessRoute? = RouteDeserializerKt.a(
      CustomerServiceRoute.FeedbackAddSuccessRoute.serializer(),
      bundle,
      args,
    ) as CustomerServiceRoute.FeedbackAddSuccessRoute?
    if (route == null) {
      // A null decode throws here before any private-group or screen call.
      throw NullPointerException("null cannot be cast to non-null type com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute.FeedbackAddSuccessRoute")
    }
    // This route is always private
    ComposeHelpers.privateRouteGroup(-353572929, 0, `$composer`, `$composer`)
    `$composer`.G()
    // The route is rebuilt from the entry with from() to read title and description. The decoded
    // value above is only null-checked.
    val successRoute = CustomerServiceRoute.FeedbackAddSuccessRoute.from(it)
    screen(successRoute.title, successRoute.description, `$composer`, 0)
  }

  /**
   * Casts the generic arguments and always returns Unit.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    this.invoke(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, (p4 as Number).toInt())
    return Unit
  }
}
