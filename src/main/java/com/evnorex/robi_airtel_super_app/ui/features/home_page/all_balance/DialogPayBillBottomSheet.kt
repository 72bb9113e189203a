/*
 * Shows a modal bottom sheet where the user picks which bill amount to pay, then reports that
 * choice back. DialogPayBillBottomSheet reads the current-month and last-month amounts from the
 * data object. It lists a row for each amount above zero, plus a custom row that is always
 * present. The selection is kept as a fixed index (0, 1 or 2) in remembered state. PayBillOption
 * draws one row with a display-only radio button and leaves tap handling to the caller. Pressing
 * the pay button passes the index and its resolved amount to onClickPayNow, while dismissal goes
 * to onDismiss.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.components.BottomShadow
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdLight
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle

/**
 * Returns before any state is remembered while hidden. Each time visible turns true again, the
 * selection and sheet state are created fresh, so the default index is recomputed from the data at
 * that moment.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DialogPayBillBottomSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    data: PayBillBottomSheetUiData,
    onClickPayNow: (Int, Float) -> Unit,
    modifier: Modifier = Modifier,
) {

    if (!visible) return

    // default select index priority: currentMonthBill if positive then lastMonthBill if positive else custom
    val initialIndex =
        when {
            (data.currentMonthBill ?: 0f) > 0f -> 0
            (data.lastMonthBill ?: 0f) > 0f -> 1
            else -> 2
        }
    // remember has no keys, so initialIndex is used only on first composition. If data changes
    // while the sheet stays visible, the old selection is kept. Example: currentMonthBill null and
    // lastMonthBill 250f start at index 1; both null, zero or negative start at index 2.
    val selectedIndex = remember { mutableIntStateOf(initialIndex) }
    // skipPartiallyExpanded opens the sheet straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val containerColor = if (isDarkTheme()) {
        colorResource(id = R.color.colorCardBackgroundDark)
    } else {
        colorResource(id = R.color.grayf8)
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = containerColor,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.billing_options),
                color = hintColor(),
                style = MaterialTheme.titleTextStyle()
            )
            BottomShadow(
                modifier = Modifier
                    .padding(
                        start = 17.5.dp,
                        top = 32.dp,
                        end = 14.5.dp,
                    )
            ) {
                Surface(
                    shape = RoundedCornerShape(16.dp),
                    color = outlineColor(),
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // This uses the same positive-amount test as initialIndex, so whichever
                        // row is selected by default is always on screen. The indices stay 0, 1, 2
                        // even when a row is hidden, so an index is not a row position.
                        if ((data.currentMonthBill ?: 0f) > 0f) {
                            PayBillOption(
                                label = stringResource(R.string.current_month_bill),
                                amount = data.currentMonthBill,
                                selected = selectedIndex.intValue == 0,
                                onClick = { selectedIndex.intValue = 0 }
                            )
                            HorizontalDivider(color = dividerColor())
                        }
                        if ((data.lastMonthBill ?: 0f) > 0f) {
                            PayBillOption(
                                label = stringResource(R.string.last_month_bill),
                                amount = data.lastMonthBill,
                                selected = selectedIndex.intValue == 1,
                                onClick = { selectedIndex.intValue = 1 }
                            )
                            HorizontalDivider(color = dividerColor())
                        }
                        // The custom row is always shown and passes a null amount, so the fallback
                        // index 2 always has a visible row and never shows a figure.
                        PayBillOption(
                            label = stringResource(R.string.custom_amount),
                            amount = null,
                            selected = selectedIndex.intValue == 2,
                            onClick = { selectedIndex.intValue = 2 }
                        )
                    }
                }
            }

            Row(
                modifier = Modifier
                    .padding(
                        start = 33.dp,
                        top = 51.dp,
                        end = 21.dp,
                        bottom = 49.dp,
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The amount beside the button follows the selection. Selecting index 0 with
                // currentMonthBill 120.5f formats 120.5f through taka_amount, while custom shows
                // blank text.
                val amountText =
                    when (selectedIndex.intValue) {
                        // The empty-string fallback covers a null amount. A row can only be
                        // selected by tapping it, and rows appear only for positive amounts.
                        0 -> data.currentMonthBill?.let { stringResource(R.string.taka_amount, it) }
                            ?: ""

                        1 -> data.lastMonthBill?.let { stringResource(R.string.taka_amount, it) }
                            ?: ""

                        else -> ""
                    }

                val amountTextColor = if (isDarkTheme()) {
                    colorResource(id = R.color.color_FFFFFF)
                } else {
                    colorResource(id = R.color.textTitle)
                }
                // The text and the button both take weight 1f, so they split the row width equally
                // after the 8 dp spacer, and the text is right-aligned against the button.
                Text(
                    modifier = Modifier.weight(1f),
                    text = amountText,
                    color = amountTextColor,
                    style = MaterialTheme.typography.textXlBold,
                    textAlign = TextAlign.End,
                )
                Spacer(Modifier.size(8.dp))
                PrimaryCta(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        val idx = selectedIndex.intValue
                        val resolvedAmount =
                            when (idx) {
                                // The amount is read at click time from the current data, not
                                // captured when the sheet opened. Nothing is typed into this
                                // sheet, so index 2 always arrives with 0f, and a null bill at
                                // index 0 or 1 also reports 0f.
                                0 -> data.currentMonthBill ?: 0f
                                1 -> data.lastMonthBill ?: 0f
                                else -> 0f
                            }
                        onClickPayNow(idx, resolvedAmount)
                    },
                    text = stringResource(id = R.string.pay_now)
                )
            }
        }
    }

}

/**
 * Renders one selectable line: a radio indicator, the label, and an optional formatted amount.
 * Selection state and its change are owned by the caller through selected and onClick.
 */
@Composable
fun PayBillOption(
    label: String,
    amount: Float?,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clickable sits on the whole padded row, so a tap anywhere on the line runs onClick, not
    // just a tap on the radio circle.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With onClick null the radio button only shows state and takes no input of its own,
        // leaving the row's clickable as the single handler.
        RadioButton(
            selected = selected,
            onClick = null,
            modifier = Modifier.padding(end = 16.dp),
            colors = RadioButtonDefaults.colors(selectedColor = colorResource(id = R.color.primary))
        )
        val labelColor =
            if (isDarkTheme()) {
                colorResource(id = R.color.color_FFFFFF)
            } else {
                colorResource(id = R.color.textTitle)
            }

        // With weight 1f, the label fills the free width and pushes the amount to the end. One
        // line with an ellipsis keeps a long label from wrapping or squeezing the amount.
        Text(
            text = label,
            color = labelColor,
            style = MaterialTheme.typography.textMdLight,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // A null amount, as on the custom row, shows only the label.
        if (amount != null) {
            val amountColor =
                if (isDarkTheme()) {
                    colorResource(id = R.color.color_FFFFFF)
                } else {
                    colorResource(id = R.color.textTitle)
                }
            Text(
                text = stringResource(R.string.taka_amount, amount),
                color = amountColor,
                style = MaterialTheme.typography.textMdLight,
            )
        }
    }
}
