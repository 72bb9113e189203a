/*
 * Shows a loan item's amount line as centered HTML text. It fills a string resource with the
 * amount's display string, the service fee's display string, and a prefixed total computed from
 * their numeric values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanDataItem
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium

class LoanItemAmountContent(
    private val loanItem: LoanDataItem
) {
    @Composable
    operator fun invoke() {
        // A missing amount or fee gives an empty display string and adds 0f to the total. For
        // example, amount 500f and fee 25f give formatNumber(525f) after the prefix.
        HtmlText(
            text = stringResource(
                R.string.loan_take_amount_descript,
                loanItem.amount?.displayString ?: "",
                loanItem.serviceFee?.displayString ?: "",
                ("\u09f3 " +
                        formatNumber(
                            (loanItem.amount?.value ?: 0f) + (loanItem.serviceFee?.value ?: 0f)
                        ))
            ),
            style = MaterialTheme.typography.textSmMedium,
            textAlign = TextAlign.Center
        )
    }
}
