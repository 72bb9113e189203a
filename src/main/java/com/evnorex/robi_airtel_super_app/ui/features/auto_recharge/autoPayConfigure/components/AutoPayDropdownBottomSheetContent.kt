/*
 * Shows a list of auto-pay choices in a modal bottom sheet and reports the one the user taps.
 * AutoPayDropdownBottomSheet only wraps the sheet around AutoPayDropdownBottomSheetContent, which
 * draws a title and a scrollable card of rows, each built by DropdownItemRow. A row counts as
 * selected when its item key equals selectedValue. Tapping a row calls onSelect with that item and
 * then onDismiss. The caller holds the selected value and must pass the new one back for the mark
 * to move.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AutoPayDropdownBottomSheet(
    modifier: Modifier = Modifier,
    title: String,
    items: List<DropdownItem>,
    selectedValue: String?,
    onSelect: (DropdownItem) -> Unit,
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-height stop.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = backgroundColor()
    ) {
        AutoPayDropdownBottomSheetContent(
            title = title,
            items = items,
            selectedValue = selectedValue,
            onSelect = onSelect,
            onDismiss = onDismiss
        )
    }
}

/**
 * Takes a nullable list so it can be drawn without the sheet, as the preview does.
 */
@Composable
fun AutoPayDropdownBottomSheetContent(
    title: String,
    items: List<DropdownItem>?,
    selectedValue: String?,
    onSelect: (DropdownItem) -> Unit,
    onDismiss: () -> Unit
) {
    // A null list becomes empty, so the title and an empty card still render, with no rows.
    val itemsList = items.orEmpty()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            text = title,
            color = hintColor(),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleMedium
        )

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = pickByTheme(
                    Color(0xFFF8FAFC),
                    dividerColor()
                ),
                contentColor = hintColor()
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        ) {
            // Padding comes before heightIn, so the 467 dp cap applies to the rows alone. Because
            // verticalScroll follows the cap, long lists scroll inside the card instead of growing
            // the sheet.
            Column(
                modifier = Modifier
                    .padding(horizontal = 28.dp, vertical = 24.dp)
                    .heightIn(max = 467.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                itemsList.forEachIndexed { index, item ->
                    val isSelected = item.key == selectedValue
                    // Every tap both selects and closes. onSelect runs first, so the caller gets
                    // the item before the dismiss callback.
                    DropdownItemRow(
                        item = item,
                        selected = isSelected,
                        onClick = {
                            onSelect(item)
                            onDismiss()
                        }
                    )
                    // No divider after the last item
                    if (index < itemsList.size - 1) {
                        // With three items, index 0 and index 1 pass the check, giving two
                        // dividers. A single item gets none.
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = 16.dp),
                            thickness = 1.dp,
                            color = pickByTheme(Color(0xFFE2E8F0), Color(0x22E2E8F0))
                        )
                    }
                }
            }
        }

    }
}

@Composable
fun DropdownItemRow(
    item: DropdownItem,
    selected: Boolean,
    onClick: () -> Unit
) {
    // clickable is applied before padding, so the tap area includes the 4 dp vertical padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .debouncedClickable(
                onClick = onClick
            )
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The indicator gets the same onClick, so tapping it runs the same select-and-close path
        // as tapping the row.
        SelectionIndicator(selected, onClick = onClick)
        // weight(1f) lets the label take the width left after the indicator and the 24 dp gap. A
        // null displayString shows as empty text.
        Text(
            modifier = Modifier.weight(1f),
            text = item.displayString ?: "",
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
