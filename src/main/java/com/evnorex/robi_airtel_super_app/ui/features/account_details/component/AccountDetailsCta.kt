/*
 * Wraps PrimaryCta so the account details buttons keep a fixed minimum width without the usual
 * enlarged Material touch area.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta

@Composable
fun AccountDetailsCTA(text: String, modifier: Modifier, onClick: () -> Unit) {
    // Lowering the minimum interactive size to 1.dp stops Material3 from padding the button out to
    // its default 48dp touch target.
    CompositionLocalProvider(value = LocalMinimumInteractiveComponentSize provides 1.dp) {
        // Short labels still produce a button at least 100dp wide.
        PrimaryCta(
            modifier = modifier.widthIn(min = 100.dp),
            onClick = onClick,
            text = text
        )
    }
}
