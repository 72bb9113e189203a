/*
 * Draws one selectable settlement row inside a rounded card: a radio-style indicator, the
 * settlement label and, when given, a dropdown trigger. The card holds no state of its own. The
 * caller passes `isSelected` and `dropdownItem` in, and gets the row's `index` back through
 * `onSettlementTypeChange` or `onDropdownTriggerClick`, so it can update its own selection and
 * dropdown state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.Settlement
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium

/**
 * Draws a single settlement row whose `index` is the only value sent back to the caller, so the
 * caller must map that index back to the matching settlement in its list.
 */
@Composable
fun AutoPaySettlementCard(
    modifier: Modifier = Modifier,
    settlement: Settlement,
    index: Int,
    isSelected: Boolean,
    dropdownItem: DropdownItem?,
    onSettlementTypeChange: (Int) -> Unit,
    onDropdownTriggerClick: (Int) -> Unit
) {
    Card(
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = outlineColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.1.dp),
        modifier = modifier.fillMaxWidth()
    ) {
        // Tapping anywhere in the row selects it, and the indicator reports the same `index` too.
        // Whichever of the two takes a tap, the caller sees the same call.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(
                onClick = { onSettlementTypeChange(index) }
            ).padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SelectionIndicator(
                    isSelected = isSelected,
                    onClick = {
                        onSettlementTypeChange(index)
                    }
                )
                // A null label shows as blank, and the text is kept to one ellipsized line so the
                // row stays a single line high.
                Text(
                    settlement.displayString ?: "",
                    color = hintColor(),
                    softWrap = false,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.textSmMedium
                )
            }
            settlement.type

            // The trigger shows only for a non-null item; its click passes the row index, not the
            // item, so the caller decides which list to open.
            if (dropdownItem != null) {
                AutoPayDropdownTrigger(
                    selectedText = dropdownItem.displayString ?: "",
                    onClick = { onDropdownTriggerClick(index) }
                )
            }
        }
    }
}

/**
 * Draws a round radio-style mark, filled with a dot when `isSelected` is true, and calls `onClick`
 * when tapped.
 */
@Composable
fun SelectionIndicator(
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val size = 16.dp
    val innerCircleSize = 5.dp
    val backgroundColor = if (isSelected) Color(0xFF16B364) else Color.Transparent
    // The selected fill and border share one color, so a selected mark reads as a single solid
    // disc.
    val borderColor = if (isSelected) Color(0xFF16B364) else Color(0xFFD0D5DD)

    // On a 16dp box, the 8dp background corners and the 32dp border corners both give a full
    // circle. The border drops to 0dp when selected, leaving only the fill.
    Box(
        modifier = Modifier
            .size(size)
            .clickable(onClick = onClick)
            .background(color = backgroundColor, shape = RoundedCornerShape(8.dp))
            .border(
                width = if (isSelected) 0.dp else 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(32.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        if (isSelected) {
            // Padding of 5dp on each side of the 16dp box leaves a white dot 6dp across in the
            // middle.
            Box(
                modifier = Modifier
                    .padding(innerCircleSize) // Adds internal spacing around the dot
                    .fillMaxSize()
                    .background(
                        color = Color.White,
                        shape = CircleShape
                    )
            )
        }
    }
}
