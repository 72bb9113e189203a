/*
 * Holds a sample composable that shows DropdownBox with three gender options, "Male" already
 * selected, full width and a 60dp height.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private val DropdownBoxPreviewLambda: @Composable () -> Unit = @Composable {
    val options = listOf("Male", "Female", "Other")
    // The no-op callback means picks change nothing, so the field keeps showing "Male".
    DropdownBox(
        modifier = Modifier.fillMaxWidth(),
        hint = "Select Gender",
        options = options,
        selectedValue = "Male",
        onItemSelected = { _, _ -> },
        width = Dp.Unspecified,
        height = 60.dp,
        enabled = true
    )
}
