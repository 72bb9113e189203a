/*
 * Draws an outstanding-bill card from an OutstandingBillUiData inside an InnerCard, stacked in
 * three parts: a header row with the title and top-right text, a row with the balance and validity
 * text beside a pay button, and a view-bill button underneath. The two click callbacks are only
 * passed through to the buttons. The card keeps no state of its own, and a preview feeds it data
 * from the account-details preview provider.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.outstanding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.features.account_details.AccountDetailsPreviewProvider
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.AccountDetailsCTA
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.InnerCard
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.PostpaidViewBillButton
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.OutstandingBillUiData
import com.evnorex.robi_airtel_super_app.ui.theme.displayXsBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXs

/**
 * Lazy, so the provider runs and the cast is checked only when the preview first reads this value;
 * the cast throws if the provider's result is not an OutstandingBillUiData.
 */
private val previewData by lazy {
    AccountDetailsPreviewProvider(13).invoke() as OutstandingBillUiData
}

/**
 * The caller's modifier goes only to the outer card; inner rows build their own. Both callbacks
 * default to no-ops, so the preview can leave them out.
 */
@Composable
fun OutstandingBill(
    data: OutstandingBillUiData,
    modifier: Modifier = Modifier,
    onViewBillClick: () -> Unit = {},
    onPayClick: () -> Unit = {}
) {
    InnerCard(modifier = modifier) {
        // SpaceBetween pushes the title to the left edge and the top-right text to the right edge
        // of the full-width row.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 16.dp
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = data.title,
                style = MaterialTheme.typography.textSmMedium,
                color = AccountDetailsBrandUi.borderColor
            )

            // Uses HtmlText like validityText, so these two strings may carry markup, while the
            // title and balance are shown as plain Text.
            HtmlText(
                text = data.topRightText,
                style = MaterialTheme.typography.textSmMedium,
                color = rowColor()
            )
        }

        // Has only horizontal padding; its vertical spacing comes from the header's bottom padding
        // and the view-bill button's top padding. CenterVertically centers the pay button against
        // the two-line column.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(
                    horizontal = 16.dp
                )
                .fillMaxWidth()
        ) {
            Column {
                Text(
                    text = data.balance,
                    style = MaterialTheme.typography.displayXsBold,
                    color = hintColor()
                )

                HtmlText(
                    text = data.validityText,
                    style = MaterialTheme.typography.textXs,
                    color = rowColor()
                )
            }

            AccountDetailsCTA(
                text = stringResource(R.string.bill_pay),
                modifier = Modifier,
                onClick = onPayClick
            )
        }

        // The three chained paddings add up to 16dp on the start, top and bottom with none at the
        // end, so the button sits at the start of the card.
        PostpaidViewBillButton(
            onClick = onViewBillClick,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(start = 16.dp)
                .padding(bottom = 16.dp)
        )
    }
}

@Composable
@Preview(showBackground = true, showSystemUi = true)
fun OutstandingBillPreview() {
    MaterialTheme {
        OutstandingBill(data = previewData)
    }
}
