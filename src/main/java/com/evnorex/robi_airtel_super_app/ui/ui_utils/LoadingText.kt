/*
 * Renders an empty, centered Text with 16 dp padding as the loading text slot.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_utils

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun LoadingTextContent() {
  Text(
    text = "",
    modifier = Modifier.padding(16.dp),
    textAlign = TextAlign.Center
  )
}
