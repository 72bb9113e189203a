/*
 * Shows a modal bottom sheet where the user picks one keyed item from a grid that is always seven
 * columns wide. The outer composable owns the sheet and its state, and the content composable
 * draws the title and the grid. The chosen key is reported through onSelect, but no selection is
 * stored here. The caller passes selectedKey and must update it from onSelect for the highlight to
 * move, and it must also handle onDismiss.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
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

import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem
import com.evnorex.robi_airtel_super_app.ui.components.primaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AutoPayCalenderBottomSheet(
    title: String,
    items: List<DropdownItem>,
    selectedKey: String,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height instead of
    // stopping half open. Swiping down or tapping outside only calls onDismiss, so hiding the
    // sheet is up to the caller.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = secondaryColor()
    ) {
        AutoPayCalenderBottomSheetContent(
            title = title,
            items = items,
            selectedKey = selectedKey,
            onSelect = onSelect
        )
    }
}

/**
 * The grid is kept apart from the modal sheet so it can be drawn without one. With an empty list,
 * only the title and the bottom spacer are shown.
 */
@Composable
fun AutoPayCalenderBottomSheetContent(
    modifier: Modifier = Modifier,
    title: String,
    items: List<DropdownItem>,
    selectedKey: String,
    onSelect: (String) -> Unit
) {
    Column {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = hintColor(),
            textAlign = TextAlign.Center,
            style = ThemeTextRoles.messageTitleStyle(MaterialTheme)
        )

        // lay out rows of 7 columns
        items.chunked(7).forEach { rowItems ->
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Items are matched to selectedKey by key, so several items sharing that key are
                // all highlighted, and a key that matches no item highlights nothing.
                rowItems.forEach { item ->
                    val isSelected = selectedKey == item.key
                    // Weight 1 together with a 1:1 aspect ratio makes each cell a square one
                    // seventh of the row's width. The whole cell takes the tap, not just the
                    // circle.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f)
                            .debouncedClickable { onSelect(item.key) },
                        contentAlignment = Alignment.Center
                    ) {
                        // A fixed 40dp circle is centred in the cell, and only the selected item
                        // gets the fill colour.
                        Card(
                            modifier = Modifier.size(40.dp),
                            shape = CircleShape,
                            colors = CardDefaults.cardColors(
                                containerColor = if (isSelected) Color(0xFFFF4A50) else Color.Unspecified
                            ),
                        ) {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                // A null displayString shows an empty circle, but the cell still
                                // reports its key when tapped.
                                Text(
                                    text = item.displayString ?: "",
                                    style = if (isSelected) MaterialTheme.primaryTextStyle().copy(
                                        color = Color.White
                                    ) else textMd(
                                        MaterialTheme.typography
                                    )
                                )
                            }

                        }

                    }
                }
                // fill empty slots (to preserve 7 columns for last row)
                val placeholderCount = 7 - rowItems.size
                // For 10 items, chunked(7) gives rows of 7 and 3, so the second row gets 4
                // weighted empty boxes. This keeps its 3 cells as wide as the cells above instead
                // of letting them stretch to a third of the row each.
                repeat(placeholderCount.coerceAtLeast(0)) {
                    Box(modifier = Modifier.weight(1f))
                }
            }
        }

        // The spacer takes the height of the navigation bar so the last row stays above the system
        // navigation bar.
        Spacer(Modifier.navigationBarsPadding())
    }
}
