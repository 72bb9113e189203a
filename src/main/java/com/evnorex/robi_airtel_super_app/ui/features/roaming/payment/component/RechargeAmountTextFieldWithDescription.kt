/*
 * Lays out an amount-entry card: a label and an underlined numeric field prefixed by the unit,
 * followed by a note about the minimum amount. Edits go straight to onValueChange and the
 * keyboard's Done action goes to onAction, so the caller holds the amount state and passes it back
 * in as amount. isRecharge picks which of two minimum-amount messages appears, and both are filled
 * with the unit and the localized minimumAmount.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.payment.component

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
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.text_fields.UnderlineStringField
import com.evnorex.robi_airtel_super_app.ui.theme.textLgSemiBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

/**
 * The field shows exactly the amount passed in, so typed text appears only once the caller feeds
 * the onValueChange result back into amount.
 */
@Composable
fun RechargeAmountTextFieldWithDescription(
    modifier: Modifier,
    isRecharge: Boolean,
    unit: String,
    amount: String,
    minimumAmount: String,
    onValueChange: (String) -> Unit,
    onAction: (KeyboardActionScope.() -> Unit)
) {
    // The caller's modifier is applied first. The rounded background is drawn before the padding,
    // so the coloured area also covers the 12dp and 30dp inner margins.
    Column(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    outlineColor(),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(vertical = 12.dp, horizontal = 30.dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label takes weight 2 and the field takes weight 1, so the label gets two thirds of
        // the row; a 240dp row gives 160dp and 80dp.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.amount),
                modifier = Modifier.weight(2f),
                color = hintColor(),
                style = ThemeTextRoles.bodyLabelStyle(MaterialTheme, currentComposer),
            )
            // With errorMessage fixed to null, this field shows no error of its own. A numeric
            // keyboard with a Done key routes Done presses to onAction.
            UnderlineStringField(
                modifier = Modifier.weight(1f),
                value = amount,
                errorMessage = null,
                onValueChange = onValueChange,
                leadingIcon = {
                    Text(
                        text = unit,
                        color = hintColor(),
                        style = ThemeTextRoles.headlineStyle(MaterialTheme, currentComposer),
                    )
                },
                keyboardActions = KeyboardActions(onDone = onAction),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                textStyle = MaterialTheme.typography.textLgSemiBold.copy(
                    color = hintColor()
                )
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Both strings take the same two format arguments in the same order: the unit first, then
        // the localized minimum amount.
        Text(
            text = if (isRecharge) stringResource(
                R.string.your_payment_amount_can_not_be_less_than_s_s_as_minimum_criteria_is_calculated_by,
                unit,
                minimumAmount.localizeComposable()
            )
            else stringResource(
                R.string.this_is_the_minimum_topup_amount_please_proceed_after_selecting_the_proper_amount,
                unit,
                minimumAmount.localizeComposable()
            ),
            color = rowColor(),
            style = MaterialTheme.typography.textXs
        )
    }
}

/**
 * Declares a class with no constructor parameters or members, and the composable function of the
 * same name above is a top-level function, not a member of it.
 */
class RechargeAmountTextFieldWithDescription
