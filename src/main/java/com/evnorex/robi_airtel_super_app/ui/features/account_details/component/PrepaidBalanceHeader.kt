package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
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
import com.evnorex.robi_airtel_super_app.brand_ui.theme.loadingPrimaryTintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryDeep
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.PreviewBox
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.BalanceSectionHeaderUiData
import com.evnorex.robi_airtel_super_app.ui.theme.balanceMainAmountStyle
import com.evnorex.robi_airtel_super_app.ui.theme.balanceSummeryTextStyle
import com.valentinilk.shimmer.shimmer

/**
 * The caller's modifier goes only on the outer row, and ctaPadding goes only on the CTA, so each
 * can be spaced on its own. onCtaClick defaults to a no-op, so the CTA can be shown without an
 * action.
 */
@Composable
fun PrepaidBalanceHeader(
    data: BalanceSectionHeaderUiData,
    modifier: Modifier = Modifier,
    ctaPadding: PaddingValues = PaddingValues(),
    ctaText: String,
    onCtaClick: () -> Unit = {},
) {

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // In a Row, weighted children are measured after the unweighted CTA, so this column gets
        // only the width left over. A long amount or detail line then wraps instead of pushing the
        // CTA out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = data.balanceMainTitle,
                style = AccountDetailsBrandUi.accountDetailsHeaderTitleStyle(),
                color = AccountDetailsBrandUi.accountDetailsHeaderTitleColor()
            )
            Text(
                text = data.balanceMainAmountWithUnit,
                style = MaterialTheme.typography.balanceMainAmountStyle,
                color = primaryDeep()
            )

            //HTML
            if (data.balanceMainDetails.isNotEmpty()){
                // balanceMainDetails is passed through as markup. When it is empty, no HtmlText is
                // composed.
                HtmlText(
                    text = data.balanceMainDetails,
                    style = MaterialTheme.typography.balanceSummeryTextStyle,
                    color = loadingPrimaryTintColor()
                )
            }



        }


        // Sits after the weighted column, so with SpaceBetween it stays pinned to the row's end.
        accountDetailsCta(
            modifier = Modifier.padding(ctaPadding),
            text = ctaText,
            onClick =   onCtaClick
        )
    }


}

/**
 * padding has a default value and is passed to PreviewBox as its flag, so the preview renders with
 * true.
 */
@Preview(showBackground = true)
@Composable
fun PrepaidBalanceHeaderPrev(
    padding : Boolean = true
){
    val data = BalanceSectionHeaderUiData(
        balanceMainTitle = "Main Balance",
        balanceMainAmountWithUnit = "৳ 194 Lorem ipsum dolor sit amet,",
        balanceMainDetails = "Valid till 22 sep, 2024 Lorem ipsum dolor sit amet,"
    )

    PreviewBox(flag = padding)
    {
        PrepaidBalanceHeader(
            data = data,
            ctaText = stringResource(R.string.recharge_now))
    }


}

/**
 * Its layout differs from the loaded header. It stacks a title bar, then a row with an amount bar
 * and a CTA, then a details bar. The width and height numbers are handed straight to
 * shimmerPlaceholder.
 */
@Composable
fun BalanceHeaderShimmer(modifier: Modifier = Modifier){

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        shimmerPlaceholder(width = 60, height = 18)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            shimmerPlaceholder(width = 90, height = 20)
            // Uses the real CTA with empty text and a fixed width, so the row keeps a similar
            // shape while shimmering.
            accountDetailsCta(
                modifier = Modifier
                    .shimmer()
                    .width(107.dp),
                text = "",
                onClick = {}
            )
        }
        // Stands in for the optional details line, which the real header can leave out.
        shimmerPlaceholder(width = 40, height = 16)
    }
}
