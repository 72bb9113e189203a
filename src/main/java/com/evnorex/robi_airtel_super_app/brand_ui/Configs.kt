/*
 * Shared Compose spacing values, plus a fixed 148 dp square size for auto-pay content.
 */
package com.evnorex.robi_airtel_super_app.brand_ui

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Configs {
    val defaultPadding = 16.dp

    val smallPadding = 8.dp

    object AutoPay {
        val autoPayModifier = Modifier.size(148.dp)
    }
}
