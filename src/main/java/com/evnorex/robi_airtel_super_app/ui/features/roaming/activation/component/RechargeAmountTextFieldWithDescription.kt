/*
 * Lays out an amount entry card: a label and a numeric underline input field on one row, with a
 * caption below that states the minimum amount. The composable keeps no state of its own. The
 * current text arrives as amount, and each edit and focus change goes straight out through the
 * callbacks, so the caller must pass the new value back in for the field to change. isPrepaid
 * picks the caption text, which gets the unit and the minimum amount after it runs through
 * formatAmount.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryBackgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryTextColor
import com.evnorex.robi_airtel_super_app.ui.components.text_fields.UnderlineInputField
import com.evnorex.robi_airtel_super_app.ui.theme.captionStyle
import com.evnorex.robi_airtel_super_app.ui.theme.inputTextStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatAmount

/**
 * Both callbacks default to no-ops. If onAmountChanged is left out, the field keeps showing the
 * given amount whatever the user types.
 */
@Composable
fun RechargeAmountTextFieldWithDescription(
    modifier: Modifier = Modifier,
    isPrepaid: Boolean,
    unit: String,
    amount: String,
    minimumAmount: String,
    onAmountChanged: (String) -> Unit = {},
    onFocusedEvent: (FocusState) -> Unit = {}
) {
    // The caller's modifier comes first, then full width, the rounded 16dp background, and last
    // the inner padding. Because of that order, the padding sits inside the background.
    Column(
        modifier = modifier.fillMaxWidth()
            .wrapContentHeight()
            .background(color = primaryBackgroundColor(), shape = RoundedCornerShape(16.dp))
            .padding(horizontal = 30.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label has weight 2f against the field's 1f, so it takes two thirds of the row
            // width. Its string is referenced by a raw numeric resource ID, not an R.string
            // constant.
            Text(
                text = stringResource(2131886659),
                modifier = Modifier.weight(2f),
                color = primaryTextColor(),
                style = MaterialTheme.typography.bodyLarge

            )
            // KeyboardType.Number only chooses which keyboard appears. The change lambda forwards
            // any text unchanged, so filtering the input is left to the caller. The unit is passed
            // as the placeholder.
            UnderlineInputField(
                modifier = Modifier.weight(1f),
                value = amount,
                onValueChange = { onAmountChanged(it) },
                onFocusChanged = onFocusedEvent,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Default
                ),
                textStyle = inputTextStyle(
                    MaterialTheme.typography
                ).copy(color = primaryTextColor()),
                placeholder = unit
            )
        }
        Spacer(Modifier.height(8.dp))
        // Both branches pass the same two format arguments, the unit and then the formatted
        // minimum amount. Only the string resource differs by isPrepaid.
        Text(
            text = if(isPrepaid) stringResource(2131887106, unit, formatAmount(minimumAmount)) else stringResource(2131887105, unit, formatAmount(minimumAmount)),
            style = captionStyle(MaterialTheme.typography),
            color = secondaryTextColor()
        )
    }
}

class RechargeAmountTextFieldWithDescription
