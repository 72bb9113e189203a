/*
 * Previews SecondaryCta with 16 dp padding and a remembered no-op handler. Colors, content padding
 * and the invisible border are left at their defaults.
 */
package com.evnorex.robi_airtel_super_app.ui.components.cta

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun SecondaryCtaSample() {
    SecondaryCta(
        modifier = Modifier.padding(16.dp),
        text = "Secondary CTA",
        onClick = remember { {} }
    )
}
