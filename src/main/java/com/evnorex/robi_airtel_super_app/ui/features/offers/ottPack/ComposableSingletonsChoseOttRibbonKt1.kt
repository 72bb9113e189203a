/*
 * Holds a single composable lambda that ignores its BoxScope and shows a fixed text label.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

public final object ComposableSingletonsChoseOttRibbonKt1 {
  @JvmField
  public val lambda: @Composable (BoxScope) -> Unit = {
    Text(text = "Hello")
  }
}
