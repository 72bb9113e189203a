/*
 * Previews LoanAlertCard twice on the primaryColor background, stacked in a padded column, to
 * contrast a low-balance alert with a loan-due alert.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceAlert
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanValue
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button

@Preview(showBackground = true)
@Composable
fun LoanAlertCardPreview() {
    // background comes before padding in the chain, so the colour also fills the 16dp padded area;
    // spacedBy puts 16dp between the two cards.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(primaryColor(), RectangleShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // First card: the due amount is 0F and there is no action, while amountText still reads
        // "৳30"; the other LoanDetails and BalanceAlert fields take their defaults.
        LoanAlertCard(data = LoanDetails(
            due = LoanValue(amount = 0F, amountText = "৳30"),
            alert = BalanceAlert(
                text = "You're running low on balance",
                cta = Button(text = "Take loan")
            )
        ))

        // Second card: the due amount is 30F with action "repayLoan", so it differs from the first
        // in both the numeric due and the action.
        LoanAlertCard(data = LoanDetails(
            due = LoanValue(amount = 30F, amountText = "৳30"),
            alert = BalanceAlert(
                action = "repayLoan",
                text = "You have ৳30 loan due",
                cta = Button(text = "Repay Loan Big")
            )
        ))
    }
}
