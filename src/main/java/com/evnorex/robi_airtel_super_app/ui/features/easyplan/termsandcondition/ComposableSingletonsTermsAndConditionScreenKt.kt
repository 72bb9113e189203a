/*
 * Holds the composable lambdas that build the EasyPlan terms and conditions screen. They are a top
 * bar with an empty action slot, two small hint-coloured text blocks for use inside a Column, and
 * two entry points that render TermsAndConditionScreen. The navigation destination reads its
 * back-stack entry as TermsAndConditionRoutes before rendering, while screen renders it directly.
 * As fields of an object, each lambda is a single instance that is reused on every access.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.termsandcondition

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute

/**
 * Composable lambdas used by the terms and conditions screen and its destination.
 */
internal object ComposableSingletonsTermsAndConditionScreenKt {
  /**
   * Draws nothing, so the terms top bar shows no actions.
   */
  val emptyActions: @Composable () -> Unit = { }

  /**
   * The title comes from a string resource and the background from the brand painter, so both
   * follow resources and theme rather than values set here.
   */
  val topBar: @Composable () -> Unit = {
    TopAppBar(
        title = stringResource(R.string.terms_and_conditions),
        backgroundPainter = TopAppBars.backgroundPainter(),
        actions = emptyActions,
    )
  }

  /**
   * Both text blocks use hintColor and bodySmall, and both need a ColumnScope receiver, so they
   * can only be placed inside a Column.
   */
  val termsTitle: @Composable ColumnScope.() -> Unit = {
    Text(
        stringResource(R.string.term_and_condition),
        color = hintColor(),
        style = MaterialTheme.typography.bodySmall,
    )
  }

  val termsDescription: @Composable ColumnScope.() -> Unit = {
    Text(
        stringResource(R.string.easyplan_des),
        color = hintColor(),
        style = MaterialTheme.typography.bodySmall,
    )
  }

  /**
   * This is a navigation destination body: it reads the entry as TermsAndConditionRoutes, then
   * shows the same screen that screen does.
   */
  val termsAndConditionDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { backStackEntry ->
        backStackEntry.toRoute<EasyPlanRoute.TermsAndConditionRoutes>()
        TermsAndConditionScreen()
      }

  /**
   * Gives the same output as the destination but needs no back-stack entry.
   */
  val screen: @Composable () -> Unit = {
    TermsAndConditionScreen()
  }
}
