package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.RouteDeserializerKt
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.AxentecHomePage
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AxentecRoutes
import unnamed.ComposeHelpers

/**
 * Content for the Axentec home destination. It gets the animated scope, the back stack entry, the
 * composer and the change flags.
 */
internal object AxentecGraphLambda1 : Function4<Any?, Any?, Any?, Any?, Any?> {
  operator fun invoke(
    `$this$composable`: AnimatedContentScope,
    it: NavBackStackEntry,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    `$composer`.O(-472451734)
    // Decode the typed route from the entry's arguments
    val bundle = it.a() ?: Bundle()
    // Pairs each declared argument name with a value read from its NavArgument, so the
    // deserializer can interpret the bundle.
    val args = it.b.f.toMap().mapValues { entry -> (entry.value as NavArgument).a }
    val route: AxentecRoutes.AxentecHomeRoute? = RouteDeserializerKt.a(
      AxentecRoutes.AxentecHomeRoute.serializer(),
      bundle,
      args,
    ) as AxentecRoutes.AxentecHomeRoute?
    if (route == null) {
      // A null decode is treated like a failed non-null cast, so a missing or mismatched route
      // throws here instead of drawing the page.
      throw NullPointerException("null cannot be cast to non-null type com.evnorex.robi_airtel_super_app.ui.navigation.routes.AxentecRoutes.AxentecHomeRoute")
    }
    // Routes that implement PrivateRoute go through ComposeHelpers.privateRouteGroup. Either
    // branch then reaches the page below.
    if ((route as Any) is PrivateRoute) {
      ComposeHelpers.privateRouteGroup(-353572929, 0, `$composer`, `$composer`)
    } else {
      `$composer`.O(-353546982)
      `$composer`.G()
    }
    `$composer`.G()
    Modifier.j.X(SizeKt.c)
    AxentecHomePage(SizeKt.c, `$composer`, 6)
  }

  /**
   * Type-erased entry point. A wrong argument type throws ClassCastException, and it always
   * returns Unit.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    this.invoke(p1 as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, (p4 as Number).toInt())
    return Unit
  }
}
