/*
 * Draws a card for an employee balance. It shows a title, then the amount in a headline style,
 * then a validity line drawn by HtmlText in a smaller row-coloured style. The caller's modifier
 * sizes the card, and the inner column adds a fixed padding. A preview shows it inside the app
 * theme with sample values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.employee

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.headlineTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.InnerCard
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.EmployeeBalanceUiData
import com.evnorex.robi_airtel_super_app.ui.theme.RobiAirtelSuperAppTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textXs

@Composable
fun EmployeeBalance(
    data: EmployeeBalanceUiData,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is chained after the caller's modifier, so the card fills whatever width the
    // caller's earlier modifiers leave it.
    InnerCard(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The padding sits on the inner column rather than the card, so the 16dp gap is inside the
        // card's background.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = data.title,
                color = AccountDetailsBrandUi.borderColor,
                style = AccountDetailsBrandUi.textStyle
            )

            Text(
                data.balance,
                color = hintColor(),
                style = MaterialTheme.headlineTextStyle()
            )

            // The validity line uses HtmlText instead of Text and its own colour and xs style,
            // which sets it apart from the two lines above.
            HtmlText(
                color = rowColor(),
                style = MaterialTheme.typography.textXs,
                text = data.validityText,
            )
        }
    }
}

/**
 * lazy builds the sample object the first time the preview reads value and then reuses that same
 * instance.
 */
private val sampleData = lazy {
    EmployeeBalanceUiData("Balance", "0.00", "Valid until further notice")
}

@Preview
@Composable
private fun EmployeeBalancePreview() {
    RobiAirtelSuperAppTheme {
        EmployeeBalance(data = sampleData.value)
    }
}
