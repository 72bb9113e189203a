/*
 * Draws the chosen value followed by a down arrow in one tappable row.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The chosen dropdown value with an arrow; a tap opens the dropdown. */
@Composable
fun AutoPayDropdownTrigger(
    selectedText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole row, text and arrow together, takes the tap.
    Row(
        modifier = modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = selectedText)
        // The arrow has no content description, so accessibility services read only the text.
        Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
    }
}
