/*
 * Draws the pay-now bar of the amount-recharge pay-now sheet as a single row that holds no state
 * of its own. On the left, a column stacks the total label, the formatted amount and the details
 * link. The pay-now button sits on the right. Taps go straight out through the two callbacks.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.theme.textLgBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber

/**
 * The pay-now bar: the total (label and taka amount) with a "view details" link on the left, the
 * pay-now button on the right. A null [onPayNowClick] leaves the button disabled. [screen] names
 * the screen the bar is shown on.
 */
@Composable
fun TermsAndViewDetails(
    modifier: Modifier = Modifier,
    totalAmount: Float,
    payNowText: String,
    totalAmountTxt: String,
    onDetailsClick: () -> Unit,
    onPayNowClick: (() -> Unit)?,
    screen: String = "",
    paddingValues: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 20.dp),
) {
    // fillMaxWidth comes before padding, so paddingValues insets the content inside a full-width
    // row instead of narrowing it. The default insets are 24dp at the sides and 20dp at top and
    // bottom.
    Row(
        modifier = modifier.fillMaxWidth().padding(paddingValues),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The column and the button both take weight 1f, so they split the space left after the
        // 16dp gap. A 360dp row with default padding leaves 312dp, minus 16 is 296, which gives
        // 148dp each.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = totalAmountTxt, color = hintColor(), style = MaterialTheme.typography.textXs)
            // The currency sign is fixed in code and put in front of whatever formatNumber returns
            // for the Float.
            Text(text = "\u09f3" + formatNumber(totalAmount), style = MaterialTheme.typography.textLgBold)
            // Only this underlined text is clickable in the column. The label and amount above it
            // do not react to taps.
            Text(
                text = stringResource(R.string.view_details),
                color = primaryColor(),
                style = MaterialTheme.typography.textXs.copy(textDecoration = TextDecoration.Underline),
                modifier = Modifier.debouncedClickable(onClick = onDetailsClick),
            )
        }
        // The button always gets the same width as the column, however long payNowText is. The
        // callback, null or not, is handed to PrimaryCta unchanged.
        PrimaryCta(modifier = Modifier.weight(1f), onClick = onPayNowClick, text = payNowText)
    }
}
