/*
 * Holds one composable lambda that draws OfferCard from placeholderLazy.value with primary-click
 * and claim handlers that do nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal object ComposableSingletonsCsoOfferCardKt {
  @JvmField
  internal val lambda: @Composable () -> Unit = @Composable {
    OfferCard(
      data = placeholderLazy.value,
      modifier = Modifier.fillMaxSize(1.0f),
      onPrimaryClick = remember { {} },
      onClaimOffer = remember { {} },
    )
  }
}
