/*
 * Holds the composable lambdas for this screen as single object-level values, so each is created
 * once rather than on every composition. One is the top bar lambda that the completed screen's
 * Scaffold uses. The other is the navigation destination lambda, which rebuilds CompletedRoute
 * from the back stack entry and passes its response, possibly null, to the screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.completed_screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.BalanceTransferRoute

internal object BalanceTransferCompletedScreenComposableSingletons {
  /**
   * This is a fixed title bar with no navigation icon or actions, so it looks the same for success
   * and failure.
   */
  internal val topAppBarLambda: @Composable (() -> Unit) =
      @Composable {
        TopAppBar(
            title = stringResource(R.string.balance_transfer),
            backgroundPainter = TopAppBars.backgroundPainter()
        )
      }

  /**
   * Takes the NavBackStackEntry as `it` and decodes the route arguments from it on each
   * composition.
   */
  internal val completedRouteLambda: @Composable
            AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit =
      @Composable {
        BalanceTransferCompletedScreen(
            modifier = Modifier.fillMaxSize(),
            model =
                BalanceTransferRoute.CompletedRoute.from(it).response
        )
      }
}
