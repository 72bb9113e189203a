/*
 * Previews the text overload of OutlinedCta with a remembered, non-null, no-op click handler.
 */
package com.evnorex.robi_airtel_super_app.ui.components.cta

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun OutlinedCtaSample() {
    OutlinedCta(
        text = "Click Me!",
        onClick = remember { {} }
    )
}
