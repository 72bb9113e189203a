/*
 * Shows shop filter options in a full-height modal bottom sheet while the caller sets visible to
 * true, listing each SectionFilterResponse as a titled checkbox in a horizontally scrolling row.
 * The dialog keeps no selection state of its own. Each checkbox reads item.enabled, and a tap only
 * forwards the item and the new value to EventListener.onFilterCheckChanged, so a box changes only
 * once the caller passes updated data. The bottom buttons also go through the listener: the clear
 * button invokes onSelectAll, and apply calls onFilterConfirm and then onDismiss.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evnorex.robi_airtel_super_app.ui.theme.titleStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionFilterResponse
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.features.shop.model.EventListener
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.titleMediumBold
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

/**
 * Opting into ExperimentalMaterial3Api is required because ModalBottomSheet and
 * rememberModalBottomSheetState are marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryFilterDialog(
    data: ImmutableList<SectionFilterResponse>,
    visible: Boolean,
    onDismiss: () -> Unit,
    eventListener: EventListener
) {
    // When visible is false nothing is composed, so the sheet and its remembered state leave
    // composition; showing it again starts from a fresh sheet state.
    if (visible) {
        // Swiping the sheet down or tapping the scrim calls onDismiss directly, so dismissing this
        // way sends no onFilterConfirm event. With skipPartiallyExpanded set, the sheet opens
        // straight to its expanded state instead of stopping halfway.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = secondaryColor()
        ) {
            // End alignment places the two header texts at the trailing edge of the sheet.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    stringResource(R.string.category),
                    style = MaterialTheme.titleStyle,
                    color = hintColor()
                )
                Text(
                    stringResource(R.string.select_category_to_filter_products),
                    modifier = Modifier.padding(top = 8.dp),
                    color = rowColor(),
                    style = MaterialTheme.typography.textMdMedium
                )
                // Items sit in a LazyRow, so with many categories they scroll sideways rather than
                // wrapping; the 40 and 41 dp content padding insets only the first and last items
                // from the row's ends.
                LazyRow(
                    contentPadding = PaddingValues(
                        start = 40.dp,
                        end = 41.dp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.padding(top = 48.dp),
                    content = {
                        itemsIndexed(data.value) { index, item ->
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // Bottom alignment lines up the lower edges of the title and the
                                // checkbox within each item.
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,// Space-between ensures items at each end
                                    verticalAlignment = Alignment.Bottom
                                ) {
                                    // A null title shows as empty text, and long titles are cut to
                                    // one line ending in an ellipsis.
                                    Text(
                                        item.title.orEmpty(),
                                        color = rowColor(),
                                        style = MaterialTheme.typography.textMdMedium,

                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )

                                    // Comparing with true treats a null enabled as unchecked. The
                                    // callback hands the requested state to the listener and does
                                    // not change item itself, so the box stays as drawn until new
                                    // data arrives.
                                    Checkbox(
                                        checked = item.enabled == true,
                                        onCheckedChange = { checkedStatus ->
                                            eventListener.onFilterCheckChanged(
                                                item,
                                                checkedStatus
                                            )
                                        },
                                        modifier = Modifier.size(24.dp),
                                        colors = CheckboxDefaults.colors(
                                            checkedColor = colorResource(id = R.color.found_all_color)
                                        )
                                    )
                                }

                                // Comparing against lastIndex puts a divider under every item
                                // except the final one. For example, with three items, indices 0
                                // and 1 get dividers and index 2 does not; an empty list composes
                                // no items at all.
                                if (index != data.value.lastIndex) {
                                    HorizontalDivider(
                                        modifier = Modifier.padding(top = 12.dp),
                                        color = dividerColor()
                                    )
                                }
                            }
                        }
                    }
                )
                // Both buttons take weight 1f, so after the fixed 32 dp spacer they split the
                // remaining width equally.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 63.dp, bottom = 40.dp)
                        .padding(start = 21.dp, end = 22.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The click handler is eventListener.onSelectAll itself, passed as a function
                    // value rather than wrapped in a lambda.
                    TextCta(
                        modifier = Modifier.weight(1f),
                        onClick = eventListener.onSelectAll
                    ) {
                        Text(
                            stringResource(R.string.clear_all), style =
                                MaterialTheme.typography.titleMediumBold.
                                copy(color = hintColor(), fontSize = 14.sp)
                        )
                    }
                    Spacer(Modifier.width(32.dp))
                    val context = LocalContext.current
                    // onFilterConfirm runs before onDismiss, so the listener receives the confirm
                    // event before the dismiss request is made.
                    PrimaryCta(
                        modifier = Modifier.weight(1f),
                        onClick = {
                            eventListener.onFilterConfirm()
                            onDismiss()
                        },
                        text = stringResource(R.string.apply)
                    )
                }
            }
        }
    }
}
