/*
 * Draws the employee main-balance card. It shows a title, then a row with the amount and an
 * on-demand balance call-to-action, then a validity line drawn by HtmlText. The composable keeps
 * no state: it only reads the data object and passes button clicks to the caller's onCtaClick.
 * Apart from the row and its button, the layout matches the plain employee balance card, with a
 * full-width card and a padded column.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.employee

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
import com.evnorex.robi_airtel_super_app.ui.components.headlineTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.AccountDetailsCTA
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.InnerCard
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.EmployeeMainBalanceUiData
import com.evnorex.robi_airtel_super_app.ui.theme.RobiAirtelSuperAppTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textXs

@Composable
fun EmployeeMainBalance(
    data: EmployeeMainBalanceUiData,
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    InnerCard(
        modifier = modifier.fillMaxWidth(),
    ) {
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

            // Arrangement.Start with no weights places the button right after the balance text,
            // centred vertically on it, so a longer balance string moves the button further right.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    data.balance,
                    color = hintColor(),
                    style = MaterialTheme.headlineTextStyle()
                )

                // The label comes from a string resource, so it follows the app's locale. An empty
                // Modifier is passed, so this call adds no size or spacing of its own.
                AccountDetailsCTA(
                    modifier = Modifier,
                    text = stringResource(R.string.on_demand_balance),
                    onClick = onCtaClick
                )
            }

            HtmlText(
                color = rowColor(),
                style = MaterialTheme.typography.textXs,
                text = data.validityText,
            )
        }
    }
}

/**
 * lazy delays building the sample data until the preview first reads value and keeps that instance
 * afterwards.
 */
private val sampleData = lazy {
    EmployeeMainBalanceUiData("Main balance", "0.00", "Valid until further notice")
}

@Preview
@Composable
private fun EmployeeMainBalancePreview() {
    RobiAirtelSuperAppTheme {
        // The preview supplies an empty click handler, so pressing the button there has no effect.
        EmployeeMainBalance(data = sampleData.value, onCtaClick = {})
    }
}
