/*
 * Holds one composable lambda that shows CsoNoOfferCard with a dismiss handler that does nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ComposableSingletonsCsoNoOfferCardKt2 {
  @JvmField
  internal val lambda: @Composable () -> Unit = @Composable {
    CsoNoOfferCard(
      onDismiss = remember { {
      } },
    )
  }
}
