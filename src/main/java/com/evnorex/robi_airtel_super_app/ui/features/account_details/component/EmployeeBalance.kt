/*
 * Shows an employee's balance as a card inside InnerCard, with a title, the balance text and a
 * description stacked top to bottom. It reads only the three string fields of
 * EmployeeBalanceUiData, so the balance arrives already formatted and is shown as given. A sample
 * instance is built once and feeds a light and dark preview.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.features.siminfo.simlist.balanceTextStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryTextColor
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.PreviewBox
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.EmployeeBalanceUiData
import com.evnorex.robi_airtel_super_app.ui.theme.descriptionTextStyle

@Composable
fun EmployeeBalance(data: EmployeeBalanceUiData, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain and fillMaxWidth is appended, so the caller's
    // padding or sizing is applied before the card is stretched to the available width.
    InnerCard(
        modifier = modifier.fillMaxWidth()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title takes both style and colour from AccountDetailsBrandUi, the same pair
            // EmployeeMainBalance uses, so the headings of the two cards match.
            Text(
                text = data.title,
                style = AccountDetailsBrandUi.titleTextStyle(),
                color = AccountDetailsBrandUi.titleTextColor()
            )

            Text(
                text = data.balance,
                style = MaterialTheme.balanceTextStyle(),
                color = primaryTextColor()
            )

            // The description goes to HtmlText rather than Text, and data.description is passed to
            // it unchanged.
            HtmlText(
                text = data.description,
                style = MaterialTheme.typography.descriptionTextStyle,
                color = secondaryTextColor()
            )
        }
    }
}

/**
 * Because of by lazy, the sample is built on first read and the same instance is reused on every
 * later read.
 */
val demoEmployeeBalance by lazy {
    EmployeeBalanceUiData(
        title = "Employee Balance",
        balance = "0",
        description = ""
    )
}

@PreviewLightDark
@Composable
fun EmployeeBalancePrev() {
    PreviewBox {
        EmployeeBalance(data = demoEmployeeBalance)
    }
}
