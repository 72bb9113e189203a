/*
 * Draws the postpaid main-balance header as a Compose column. The title comes first, then the
 * balance with a currency label, then a usage progress bar. Two label rows and two value rows show
 * the used and limit amounts. Every value shown is read from one MainBalanceHeaderPostpaidUiData,
 * and the bar's colours are picked from usagePercent alone. The preview functions wrap the header
 * in SubsriberPreview with sample data.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryTextColor
import com.evnorex.robi_airtel_super_app.ui.components.ProgressIndicator
import com.evnorex.robi_airtel_super_app.ui.components.SubsriberPreview
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.MainBalanceHeaderPostpaidUiData
import com.evnorex.robi_airtel_super_app.ui.theme.balanceStyle
import com.evnorex.robi_airtel_super_app.ui.theme.captionStyle
import com.evnorex.robi_airtel_super_app.ui.theme.labelStyle

/**
 * Sample data for previews, built on first access by lazy and then reused by every later read; the
 * preview below changes only usagePercent through copy.
 */
val demoPostpaidHeaderUiData by lazy {
    (MainBalanceHeaderPostpaidUiData(
        usagePercent = 14.0f,
        title = "Main Balance",
        balanceText = "৳ 14",
        usedAmount = "৳ 84",
        limitAmount = "৳ 100"
    ))
}

/**
 * Stateless: it re-renders only from data, and modifier applies to the outer column alone, so
 * callers control outer size and padding but not the inner rows.
 */
@Composable
fun PostpaidBalanceHeader(
    data: MainBalanceHeaderPostpaidUiData,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier
    ) {

        Text(
            text = data.title,
            style = (AccountDetailsBrandUi.titleStyle),
            color = (AccountDetailsBrandUi.titleColor)
        )
        // The row uses bottom alignment so the large balance text and the smaller currency label
        // share a baseline area instead of being centred against each other.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                4.dp
            ),
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                data.balanceText,
                style = balanceStyle(MaterialTheme.typography),
                modifier = Modifier,
                color = primaryTextColor()
            )
            // The -6dp offset lifts the label above the row's bottom edge; offset moves it
            // visually without changing the row's measured height.
            Text(
                stringResource(R.string.balance_taka_sign),
                style = labelStyle(MaterialTheme.typography),
                color = secondaryTextColor(),
                modifier = Modifier.offset(y = (-6).dp)
            )
        }
        // Usage strictly above 10 switches both bar colours to the danger pair, so 10f keeps the
        // normal colours and 10.5f does not. The demo value 14f and the preview's 64f both get
        // danger colours, while 0f gets primary_500 on the fixed background.
        val progressColor = if (data.usagePercent > 10f) colorResource(R.color.danger_400) else colorResource(R.color.primary_500)
        val bgColor = if (data.usagePercent > 10f) colorResource(R.color.danger_50) else Color(0xFFFECDCA)
        // toInt truncates rather than rounds, so a usagePercent of 14.9f reaches the indicator as
        // 14.
        ProgressIndicator(
            progress = data.usagePercent.toInt(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .height(12.dp),
            primaryColor = progressColor,
            secondaryColor = bgColor
        )

        // The labels and the values use matching SpaceBetween rows, so each label sits directly
        // above its amount at the same edge.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            Text(
                stringResource(R.string.used_amount_balance),
                style = labelStyle(MaterialTheme.typography),
                color = secondaryTextColor()
            )

            Text(
                stringResource(R.string.limit_amount),
                style = labelStyle(MaterialTheme.typography),
                color = secondaryTextColor()
            )
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            Text(
                data.usedAmount,
                style = captionStyle(MaterialTheme.typography),
                color = primaryTextColor()
            )

            Text(
                data.limitAmount,
                style = captionStyle(MaterialTheme.typography),
                color = primaryTextColor()
            )
        }

    }
}

@Composable
fun PostpaidBalanceHeaderPrev(data: PrevParam) {
    SubsriberPreview {
        PostpaidBalanceHeader(
            MainBalanceHeaderPostpaidUiData(
                usagePercent = 0f,
                title = "Main Balance",
                balanceText = "৳ 0",
                usedAmount = "৳ 100",
                limitAmount = "৳ 100"
            )
        )
    }
}

/**
 * Passes padding through to SubsriberPreview and shows the demo data at 64 percent usage, which
 * takes the danger colour branch.
 */
@Composable
@Preview()
fun PostpaidBalanceHeaderPrev(padding: Boolean = true) {
    SubsriberPreview(padding) {
        PostpaidBalanceHeader(data = demoPostpaidHeaderUiData.copy(usagePercent = 64f))
    }
}
