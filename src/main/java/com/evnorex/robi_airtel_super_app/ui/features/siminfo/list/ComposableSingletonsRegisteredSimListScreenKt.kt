/*
 * Holds the registered-SIMs top bar and its navigation slot as composable lambdas created once
 * with the object. topBar shows the localized title over the branded background and passes
 * topBarDivider in as its navigation icon.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.ColoredSpacer

object ComposableSingletonsRegisteredSimListScreenKt {

  /**
   * topBarDivider is read only when this lambda runs, so its later declaration is already set by
   * then.
   */
  @JvmField
  val topBar: @Composable () -> Unit = {
    TopAppBar(
      title = stringResource(R.string.registered_sims),
      backgroundPainter = TopAppBars.backgroundPainter(),
      navigationIcon = topBarDivider,
    )
  }

  /**
   * Forwards the visible flag unchanged to a 20 dp spacer filled with Color.Transparent.
   */
  @JvmField
  val topBarDivider: @Composable (Boolean) -> Unit = { visible ->
    ColoredSpacer(20.dp, visible, Color.Transparent)
  }

}
