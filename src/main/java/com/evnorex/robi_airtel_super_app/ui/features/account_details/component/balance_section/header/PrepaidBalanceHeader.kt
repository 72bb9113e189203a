/*
 * Lays out the prepaid balance header as a row, with a text column on the left and a
 * call-to-action on the right. The column shows the title, the balance and, when present, the
 * validity text rendered as HTML. The CTA shows ctaText and passes taps to onCtaClick, which does
 * nothing by default. The modifier applies to the whole row, while values pads only the CTA.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.features.account_details.AccountDetailsPreviewProvider
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.AccountDetailsCTA
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.BalanceSectionHeaderUiData
import com.evnorex.robi_airtel_super_app.ui.theme.RobiAirtelSuperAppTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textLgMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXs

@Composable
fun PrepaidBalanceHeader(
    data: BalanceSectionHeaderUiData,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),
    ctaText: String,
    onCtaClick: () -> Unit = {},
) {

    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // With weight and fill set to true, the column is measured after the CTA and takes all the
        // remaining width. Long title or balance text therefore wraps instead of pushing the CTA
        // out of the row.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f, true)
        ) {
            Text(
                text = data.title,
                color = AccountDetailsBrandUi.dividerColor,
                style = AccountDetailsBrandUi.textStyle,
            )

            Text(
                text = data.balance,
                color = primaryColor(),
                style = MaterialTheme.typography.textLgMedium
            )


            // An empty validityText skips HtmlText entirely, so no blank line is added under the
            // balance.
            if (data.validityText.isNotEmpty()) {
                HtmlText(
                    text = data.validityText,
                    style = MaterialTheme.typography.textXs,
                    color = outlineColor()
                )
            }
        }

        // The padding values go only around the CTA, so callers can inset the button without
        // moving the text column.
        AccountDetailsCTA(
            modifier = Modifier
                .padding(values),
            text = ctaText,
            onClick = onCtaClick,
        )
    }

}

/**
 * Fed by PrevParamProvider. The preview renders once for each value that provider yields.
 */
@Preview(showBackground = true)
@Composable
private fun PrepaidBalanceHeaderPrev(
    @PreviewParameter(PrevParamProvider::class)
    data: BalanceSectionHeaderUiData
) {
    RobiAirtelSuperAppTheme {
        PrepaidBalanceHeader(data = data, ctaText = stringResource(R.string.account_details_cta_text))
    }
}
