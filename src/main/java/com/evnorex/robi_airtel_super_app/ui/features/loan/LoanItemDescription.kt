/*
 * Builds the centred HTML description for one loan item. It fills the jhotpot_loan_item_desc
 * string, in order, with the volume, validity, amount, fee and total repayment.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanDataItem
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

@Composable
internal fun LoanItemDescription(
    item: LoanDataItem
) {
    // Missing text fields fall back to empty strings, so the format call still gets all five
    // arguments.
    val loanAmount = item.volume ?: ""
    val serviceValidity = item.validity ?: ""
    val amount = item.amount?.displayString ?: ""
    // A missing fee shows the localized "0.0" rather than an empty string.
    val serviceFee = item.serviceFee?.displayString ?: localizeComposable("0.0")
    // Missing values count as zero before formatNumber and the "৳ " prefix are applied. For
    // example, amount 20F and fee 2.5F give 22.5F, and a missing fee gives just 20F.
    val totalRepaymentAmount = (item.amount?.value ?: 0F) + (item.serviceFee?.value ?: 0F)
    HtmlText(
        text = stringResource(
            id = R.string.jhotpot_loan_item_desc,
            loanAmount,
            serviceValidity,
            amount,
            serviceFee,
            "৳ " + totalRepaymentAmount.formatNumber()
        ),
        style = MaterialTheme.typography.textSmMedium,
        textAlign = TextAlign.Center,
    )
}
