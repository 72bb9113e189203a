/*
 * Holds one shared composable lambda whose empty body emits no UI.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import androidx.compose.runtime.Composable

public final object ComposableSingletonsPackOttSelectionBottomSheetKt {
  @JvmField
  public val lambda: @Composable () -> Unit = {}
}
