/*
 * Renders the dropdown content for the IDE preview with a null item list and empty callbacks, so
 * only the title and an empty card appear.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun AutoPayDropdownBottomSheetPreview() {
    AutoPayDropdownBottomSheetContent(
        title = "Recharge every",
        items = null,
        selectedValue = "sunday",
        onSelect = { },
        onDismiss = { }
    )
}
