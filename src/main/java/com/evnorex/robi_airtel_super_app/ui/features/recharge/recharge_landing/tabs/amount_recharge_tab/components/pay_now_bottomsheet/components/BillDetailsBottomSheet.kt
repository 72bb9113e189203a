/*
 * Shows a modal bottom sheet that lists bill amounts per number, adds a total row and ends with
 * buttons the caller supplies. The caller owns visibility: with isVisible false nothing is
 * composed, and the sheet reports dismissal through onDismiss. The bill data comes from a lambda
 * that is read inside the card, and BillDetailRow draws both the item rows and the total. The list
 * scrolls inside a height-capped card so the total row stays in view.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.BillDetailUiData
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import com.evnorex.robi_airtel_super_app.ui.components.BottomShadow
import com.evnorex.robi_airtel_super_app.ui.components.defaultTextStyle
import com.google.common.base.headlineStyle

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BillDetailsBottomSheet(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    data: () -> BillDetailUiData,
    bottomButtonsRow: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning early removes the whole sheet from composition, so the sheet only goes away once
    // the caller passes false, usually from onDismiss.
    if (!isVisible) return

    // Skipping the partially expanded state makes the sheet open straight to full height instead
    // of stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = secondaryColor(),
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(R.string.bill_details), color = hintColor(), style = MaterialTheme.headlineStyle())
            BottomShadow(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(start = 17.dp, end = 14.dp)
            ) {
                // The items and the total both come from this single call, so they always describe
                // the same BillDetailUiData.
                val dataList = data()
                // The 350dp cap works with the weighted LazyColumn below. Column measures the
                // divider and total row first, then gives the list what height is left, so a long
                // list scrolls instead of pushing the total out of the card.
                Column(
                    modifier = Modifier
                        .heightIn(max = 350.dp)
                        .background(
                            color = outlineColor(),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    // Using fill = false lets a short list take only the height it needs rather
                    // than stretching to the remaining space.
                    LazyColumn(
                        modifier = Modifier.weight(1f, fill = false)
                    ) {
                        // With three items lastIndex is 2, so dividers follow indices 0 and 1. An
                        // empty list emits nothing here.
                        itemsIndexed(dataList.items) { index, item ->
                            BillDetailRow(
                                msisdn = item.msisdn.localizeComposable(),
                                amount = item.amount
                            )

                            // Dividers only between items, not after the last one
                            if (index < dataList.items.lastIndex) {
                                HorizontalDivider(
                                    modifier = Modifier.fillMaxWidth(),
                                    thickness = 1.dp,
                                    color = dividerColor()
                                )
                            }
                        }
                    }
                    // This divider between the list and the total is drawn even when the items
                    // list is empty.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = dividerColor()
                    )

                    // The total reuses the row layout, with the label passed through the msisdn
                    // slot and heading styling to set it apart.
                    BillDetailRow(
                        msisdn = stringResource(R.string.total),
                        amount = dataList.total,
                        color = hintColor(),
                        style = MaterialTheme.headlineStyle()
                    )
                }
            }

            // The buttons sit below the card and are centred by the outer column.
            bottomButtonsRow()
        }
    }
}

/**
 * Lays out one label and one amount on opposite edges of the full width; colour and style default
 * to the regular row look.
 */
@Composable
fun BillDetailRow(
    msisdn: String,
    amount: Float,
    modifier: Modifier = Modifier,
    color: Color = rowColor(),
    style: TextStyle = MaterialTheme.defaultTextStyle()
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = msisdn, color = color, style = style)
        // The amount is passed as a format argument, so the string resource decides how the Float
        // is printed.
        Text(text = stringResource(R.string.amount_tk, amount), color = color, style = style)
    }
}
