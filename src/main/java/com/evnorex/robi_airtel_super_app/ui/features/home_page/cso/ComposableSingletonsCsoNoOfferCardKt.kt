package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Aliases ComposableSingletonsCsoNoOfferCardKt1.lambda, so both names refer to one shared
 * instance.
 */
internal object ComposableSingletonsCsoNoOfferCardKt {
  // Shared text button content for the no-offer card.
  @JvmField
  public val `lambda-1`: @Composable RowScope.() -> Unit = ComposableSingletonsCsoNoOfferCardKt1.lambda
}
