/*
 * Draws a full-width header row with a "Total Balance" label and the caller's balance text on the
 * left, and a call-to-action on the right. The component holds no state. The balance only changes
 * when the caller passes new data, and clicks go straight to onCtaClick. A lazily built sample
 * value feeds the preview.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.EmployeeTotalBalanceUiData
import com.evnorex.robi_airtel_super_app.ui.theme.displayXsBold

@Composable
fun EmployeeTotalBalanceHeader(
    data: EmployeeTotalBalanceUiData,
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween pushes the label column to the start and the CTA to the end, with any spare
    // width between them.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(

        ) {
            Text(
                text = "Total Balance",
                style = AccountDetailsBrandUi.textStyle,
                color = AccountDetailsBrandUi.borderColor
            )

            // The balance string is shown exactly as supplied, with no formatting here.
            Text(
                text = data.totalBalance,
                style = MaterialTheme.typography.displayXsBold,
                color = hintColor()
            )
        }

        // The CTA title is a string resource id chosen by the brand UI object and resolved in the
        // current locale.
        AccountDetailsCTA(
            text = stringResource(AccountDetailsBrandUi.getLastTopUpCtaTitle()),
            onClick = onCtaClick
        )
    }
}

/**
 * Because of lazy, the supplier is called only on the first read, and later previews reuse the
 * same value.
 */
val balanceData by lazy {
    PreviewDataSupplier.provideEmployeeTotalBalance()
}

@Preview(showBackground = true, showSystemUi = true, name = "EmployeeTotalBalanceHeader")
@Composable
fun EmployeeTotalBalanceHeaderPreview() {
    EmployeeTotalBalanceHeader(
        data = balanceData,
        onCtaClick = {}
    )
}
