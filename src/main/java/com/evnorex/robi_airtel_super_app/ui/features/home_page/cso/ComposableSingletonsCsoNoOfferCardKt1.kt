/*
 * Supplies the RowScope button content that ComposableSingletonsCsoNoOfferCardKt exposes as
 * lambda-1: a single label showing the no-offer text.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor

internal object ComposableSingletonsCsoNoOfferCardKt1 {
  // Content of the no-offer card's text button.
  @JvmField
  internal val lambda: @Composable RowScope.() -> Unit = @Composable {
    // stringResource resolves home_no_offer_found for the current locale and configuration, while
    // the color comes from rowColor and the style from the theme's labelLarge.
    Text(
      text = stringResource(R.string.home_no_offer_found),
      color = rowColor(),
      style = MaterialTheme.typography.labelLarge,
    )
  }
}
