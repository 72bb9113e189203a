/*
 * Shared composable lambdas for the roaming landing screen. topBar builds a TopAppBar with a
 * localized title and a branded background painter, and passes topBarIcon as its navigation icon.
 * landingRoute is the navigation destination content and renders RoamingLandingScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.landing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.ColoredSpacer

object ComposableSingletons {
  /**
   * The navigation icon slot gets a 24 dp transparent ColoredSpacer, which forwards the Boolean
   * that TopAppBar supplies as ColoredSpacer's second argument.
   */
  public val topBarIcon: @Composable (Boolean) -> Unit = {
    ColoredSpacer(24.dp, it, Color.Transparent)
  }

  public val topBar: @Composable () -> Unit = {
    TopAppBar(
      title = stringResource(R.string.roaming_packs_top_app_bar_title),
      backgroundPainter = TopAppBars.backgroundPainter(),
      navigationIcon = topBarIcon,
    )
  }

  // Navigation destination content for the roaming landing screen
  public val landingRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    RoamingLandingScreen()
  }
}
