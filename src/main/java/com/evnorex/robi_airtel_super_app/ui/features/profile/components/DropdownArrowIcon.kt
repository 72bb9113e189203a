/*
 * Draws a dropdown's trailing arrow, turned to show whether its menu is open.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

@Composable
internal fun DropdownArrowIcon(
    expanded: MutableState<Boolean>
) {
    // A 180-degree turn while expanded.value is true makes the down arrow point up;
    // contentDescription is null, so accessibility services skip the icon.
    Icon(
        imageVector = Icons.Filled.KeyboardArrowDown,
        contentDescription = null,
        modifier = Modifier.rotate(degrees = if (expanded.value) 180f else 0f)
    )
}
