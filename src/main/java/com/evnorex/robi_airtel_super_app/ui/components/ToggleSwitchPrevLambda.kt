package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * A simple wrapper to provide a static preview of the [ToggleSwitch] composable with a disabled state.
 */
@Composable
@Preview
private fun ToggleSwitchPrev() {
    MaterialTheme {
        // The no-op callback never flips the state, so the preview stays unchecked.
        ToggleSwitch(isEnabled = false, onCheckedChange = {})
    }
}
