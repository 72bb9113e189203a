/*
 * Renders a bottom bar that shows an amount, prefixed by its unit, beside a primary button whose
 * label depends on whether the flow is a recharge. The caller owns the amount text and the click
 * handler, and this code only formats and lays them out.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.payment.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.BottomSheetLikeContainer
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold

@Composable
fun ButtonWithRechargeOrPaymentAmount(
    isRecharge: Boolean,
    unit: String,
    amount: String,
    onClick: () -> Unit,
) {
    BottomSheetLikeContainer(modifier = Modifier.fillMaxWidth().wrapContentHeight()){
        // The fourth padding argument is positional, so it sets the bottom padding to 20dp.
        Row(
            modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 16.dp, 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The amount text and the button each take weight 1, so they split the row's width
            // equally; on a 320dp-wide row each gets half of what remains after the padding.
            Text(
                text = "$unit ${amount}",
                modifier = Modifier.weight(1f),
                color = hintColor(),
                style = MaterialTheme.typography.textXlBold
            )
            // A recharge shows the confirm-and-proceed label, and any other flow shows the
            // confirm-amount label.
            val label = if (isRecharge) stringResource(R.string.confirm_and_proceed)
            else stringResource(R.string.confirm_amount)
            PrimaryCta(onClick = onClick, text = label, modifier = Modifier.weight(1f))
        }
    }
}
