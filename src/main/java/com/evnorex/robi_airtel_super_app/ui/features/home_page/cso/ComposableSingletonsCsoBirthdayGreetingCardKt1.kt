/*
 * Holds one composable lambda that draws birthdayGreetingCard from cardLazy.value with dismiss and
 * claim handlers that do nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ComposableSingletonsCsoBirthdayGreetingCardKt {
  @JvmField
  internal val lambda: @Composable () -> Unit = @Composable {
    birthdayGreetingCard(
      data = cardLazy.value,
      onClickDismiss = remember { {} },
      onClaimOffer = remember { {} },
    )
  }
}
