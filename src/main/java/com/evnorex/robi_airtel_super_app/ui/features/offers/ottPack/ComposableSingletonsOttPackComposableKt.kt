/*
 * Holds one shared composable lambda that renders a given string as a single centred line in
 * white, bold, extra-small type.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.evnorex.robi_airtel_super_app.ui.theme.textXsBold

public final object ComposableSingletonsOttPackComposableKt {
  @JvmField
  public val lambda: @Composable (String) -> Unit = {
    Text(
      text = it,
      modifier = Modifier.fillMaxWidth(0.4F),
      textAlign = TextAlign.Center,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = MaterialTheme.typography.textXsBold.copy(color = Color.White),
    )
  }
}
