package com.evnorex.robi_airtel_super_app.ui.features.complain.detail

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarDivider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute

@Suppress("unused")
object ComposableSingletonsComplaintDetailScreen {
  /**
   * Top app bar spacing slot: applies 20.dp spacing and forwards the scroll flag.
   */
  @JvmField
  val topAppBarSpacingContent: @Composable (Boolean) -> Unit =
      @Composable
      {
        // The scroll flag is passed through unchanged, with 20.dp spacing and a transparent
        // background.
        userScrollEnabled: Boolean ->
        TopAppBarDivider(height = 20.dp, visible = userScrollEnabled, Color.Transparent)
      }

  /**
   * Top app bar with the complaint detail title and the brand painter.
   */
  @JvmField
  val topBarContent: @Composable () -> Unit =
      @Composable
      {
        // The spacing slot above is called from inside the bar, so the two keep the same scroll
        // flag.
        TopAppBar(
             title = stringResource(R.string.complaint_detail_title),
             backgroundPainter = TopAppBars.backgroundPainter())
      }

  /**
   * Navigation destination: opens the complaint detail screen for the route's complaint id.
   */
  @JvmField
  val complaintDetailDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      @Composable
      {
        // The complaint id is parsed from this back-stack entry's route arguments, and the second
        // argument is always null here.
        it: NavBackStackEntry ->
        ComplaintDetailScreen(complaintId = CustomerServiceRoute.ComplaintDetailRoute.from(it).complaintId)
      }
}
