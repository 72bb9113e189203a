package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A toggle switch composable backed by [CustomSwitch].
 *
 * @param isEnabled The current state of the switch (checked or unchecked).
 * @param onCheckedChange Callback invoked when the switch's state changes.
 */
@Composable
fun ToggleSwitch(
    isEnabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Callers cannot pass a modifier, so the switch always gets a plain Modifier. isEnabled is the
    // checked state.
    CustomSwitch(
        checked = isEnabled,
        modifier = Modifier,
        onCheckedChange = onCheckedChange
    )
}
