/*
 * Shows the category filters as a full-height modal bottom sheet: a title, a scrollable card with
 * one checkbox row per SectionFilterResponse, and an action row. The composable keeps no selection
 * state of its own. Each checkbox reads its tick from the item's enabled flag and reports changes
 * to eventListener, so the caller must update data for the tick to move. The caller's visible flag
 * decides whether anything is composed. onDismiss runs both when the sheet is dismissed and after
 * the confirm button.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionFilterResponse
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.features.discover.EventListener
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun CategoryFilterDialog(
    data: ImmutableList<SectionFilterResponse>,
    visible: Boolean,
    onDismiss: () -> Unit,
    eventListener: EventListener
) {
    // Returning before any remember call means nothing is composed while hidden, and a fresh sheet
    // state is created each time visible becomes true again.
    if (!visible) return
    // With skipPartiallyExpanded = true the sheet opens straight to full expansion instead of
    // stopping at a half-height position.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val maxHeight = LocalConfiguration.current.screenHeightDp * 0.8

    val c =
        if (isDarkTheme()) Color(0xFF141414) else secondaryColor()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = modalBottomSheetState,
        containerColor = c
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = maxHeight.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.filter),
                color = hintColor(),
                style = ThemeTextRoles.headlineStyle(MaterialTheme, currentComposer)
            )
            Text(
                text = stringResource(id = R.string.category),
                modifier = Modifier.padding(top = 8.dp),
                color = textColor(),
                style = MaterialTheme.typography.textMdMedium
            )
            val cardBackgroundColor =
                if (isDarkTheme()) secondaryColor() else Color(0xFFFEFEFE)
            // weight(1f, fill = false) lets the card take only the height left inside the capped
            // column. A long list then scrolls inside the card instead of pushing the action row
            // below off the sheet.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 40.dp)
                    .padding(horizontal = 16.dp)
                    .weight(1f, fill = false),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = cardBackgroundColor),
                elevation = CardDefaults.cardElevation()
            ) {
                // The scroll state is remembered within this composition only. Because the whole
                // sheet leaves composition when hidden, the list reopens scrolled to the top.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // index is used only to decide where dividers go. An empty list renders an
                    // empty card with no rows.
                    data.value.forEachIndexed { index, filterModel ->
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween,
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                // A null title shows as empty text, and a long title is cut to one
                                // line with an ellipsis.
                                Text(
                                    text = filterModel.title.orEmpty(),
                                    color = textColor(),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.textMdMedium
                                )
                                // A null enabled counts as unchecked. The new value goes straight
                                // to the listener, and the checkbox only changes once the caller
                                // supplies an updated list.
                                Checkbox(
                                    checked = filterModel.enabled == true,
                                    onCheckedChange = {
                                        eventListener.onFilterCheckChanged(filterModel, it)
                                    },
                                    modifier = Modifier.size(24.dp),
                                    colors = CheckboxDefaults.colors(
                                        checkedColor = colorResource(R.color.rising_sun)
                                    )
                                )
                            }
                            // A divider is drawn under every row except the last, so three items
                            // give two dividers.
                            if (index != data.value.lastIndex) {
                                Divider(
                                    modifier = Modifier.padding(top = 12.dp),
                                    color = if (isDarkTheme()) dividerColor() else colorResource(
                                        R.color.background_divider
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // Both buttons have weight 1f, so they split the width left after the 32dp spacer
            // equally.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 21.dp, end = 22.dp, top = 40.dp, bottom = 40.dp)
            ) {
                TextCta(
                    modifier = Modifier.weight(1f),
                    onClick = { eventListener.onSelectAll() },
                ) {
                    Text(text = stringResource(id = R.string.remove_all))
                }
                Spacer(modifier = Modifier.width(32.dp))
                val context = LocalContext.current
                // Confirm first notifies the listener and then calls onDismiss. The caller
                // therefore sees the confirmation before the close request that a swipe or outside
                // tap would also send.
                PrimaryCta(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.see_result),
                    onClick = {
                        eventListener.onFilterConfirm()
                        onDismiss()
                    },
                )
            }
        }
    }
}
