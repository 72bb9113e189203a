/*
 * Holds one composable lambda that draws CampaignCard from lazyCampaignSeed.value with click and
 * action handlers that do nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal object ComposableSingletonsCsoLocationCampaignKt {
  @JvmField
  internal val lambda: @Composable () -> Unit = @Composable {
    CampaignCard(
      data = lazyCampaignSeed.value,
      modifier = Modifier.fillMaxSize(1.0f),
      onClick = remember { {} },
      onAction = remember { {} },
    )
  }
}
