/*
 * Composes the dropdown trigger with the fixed label "Sunday" and a click handler that does
 * nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components

import androidx.compose.runtime.Composable

internal class AutoPayDropdownTriggerLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AutoPayDropdownTrigger(
            selectedText = "Sunday",
            onClick = {
            },
        )
    }
}
