/*
 * Defines one composable lambda for a lazy list item: an outer Box with the rasaShimmer modifier
 * wraps a rounded tile filled with menuTextColor. The index parameter is not read, so every item
 * draws the same tile.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.menuTextColor
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

internal object PackGiftCardListComponentSingletons {
  // Shimmering placeholder card shown in the gift card list
  val cardListItemLambda: @Composable (LazyItemScope.(index: Int) -> Unit) = { index: Int ->
    Box(
        modifier = Modifier.rasaShimmer()
    ) {
      // The background comes before the padding, so it fills the padded area: each side of the
      // tile is 80 + 2 × 1.6 = 83.2 dp.
      Box(
          modifier = Modifier
              .background(menuTextColor(), RoundedCornerShape(12.dp))
              .padding(1.6.dp)
              .size(80.dp)
      )
    }
  }
}
