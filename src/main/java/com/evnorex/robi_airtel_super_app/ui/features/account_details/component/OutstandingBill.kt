/*
 * Renders an outstanding-bill card inside InnerCard. The card has a header row with the title and
 * an HTML-formatted date range, then a row pairing the formatted amount and HTML details with a
 * pay-bill call to action, then a view-bill button. All displayed text comes from
 * OutstandingBillUiData. The two click callbacks default to empty lambdas, so the card can be
 * shown without wiring any actions. A lazily built sample instance feeds the preview.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.features.siminfo.simlist.cardTitleTextStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.amountTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryTextColor
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.PreviewBox
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.OutstandingBillUiData
import com.evnorex.robi_airtel_super_app.ui.theme.amountTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.dateRangeTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.detailsTextStyle

import androidx.compose.material3.Text

/**
 * Built once on first access and then reused. totalAmount is not read by OutstandingBill, which
 * displays formattedAmount instead.
 */
val demoOutstandingBillUiData by lazy { OutstandingBillUiData(totalAmount = 31.37f, header = "Outstanding Bill", formattedAmount = "\u09f3 31.37", details = "<span>Valid till <b>31 Jan 2023</b></span>", dateRange = "Sep 22- Nov 24") }
@Composable
fun OutstandingBill(
    data: OutstandingBillUiData,
    modifier: Modifier =  Modifier,
    onViewBillButtonClicked: () -> Unit = {},
    onPayBillButtonClicked: () -> Unit = {},
) {
    InnerCard(modifier) {
        // SpaceBetween pushes the header to the start edge and the date range to the end edge of
        // the full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement =Arrangement.SpaceBetween
        ) {
            Text(
                data.header, color = AccountDetailsBrandUi.headerTextColor(),
                style = MaterialTheme.cardTitleTextStyle()
            )
            // dateRange and details go through HtmlText so that markup, such as the bold tag in
            // the sample details, is rendered rather than shown as literal tags.
            HtmlText(
                text  = data.dateRange,
                style =  MaterialTheme.typography.dateRangeTextStyle,
                color = secondaryTextColor()
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // CenterVertically keeps the pay-bill CTA centred against the taller two-line amount
        // column on its left.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement =Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    data.formattedAmount, color = amountTextColor(),
                    style  =MaterialTheme.typography.amountTextStyle
                )
                HtmlText(
                    text = data.details,
                    style = MaterialTheme.typography.detailsTextStyle,
                    color = secondaryTextColor()
                )
            }

            // Passes a bare Modifier, so no extra layout constraints are applied to the CTA here.
            AccountDetailsCta(
                text = stringResource(R.string.pay_bill),
                modifier = Modifier,
                onClick = onPayBillButtonClicked,
            )
        }

        // Sits after both rows, so view-bill appears below everything else in the card. It fires
        // onViewBillButtonClicked, while pay-bill fires onPayBillButtonClicked.
        PostpaidViewBillButton(onClick = onViewBillButtonClicked)
    }
}

/**
 * Shows the card with the sample data inside PreviewBox and forwards padding as its flag.
 */
@Composable
private fun OutstandingBillPrev(
    padding: Boolean = true,
) {
    PreviewBox(
        flag = padding
    ) {
        OutstandingBill(data = demoOutstandingBillUiData)
    }
}
