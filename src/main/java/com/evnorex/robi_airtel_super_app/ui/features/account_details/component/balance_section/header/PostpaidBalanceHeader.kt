/*
 * Renders the postpaid main-balance header from one MainBalanceHeaderPostpaidUiData: a title, the
 * available amount with a label beside it, a progress bar, and a used-versus-limit pair of label
 * and value rows. Each shown value comes from the data object or from string and color resources,
 * and the composable keeps no state of its own. The progress value does two jobs: it sets the
 * bar's step count, and a threshold of 10 picks the bar and track colors.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.account_details.AccountDetailsBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.components.ProgressIndicator
import com.evnorex.robi_airtel_super_app.ui.features.account_details.AccountDetailsPreviewProvider
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.MainBalanceHeaderPostpaidUiData
import com.evnorex.robi_airtel_super_app.ui.theme.RobiAirtelSuperAppTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textLgMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium

/**
 * Built on the first read of value, which only the preview does. The cast throws
 * ClassCastException if the provider with argument 9 returns any other type.
 */
val previewSample = lazy {
    AccountDetailsPreviewProvider(9).invoke() as MainBalanceHeaderPostpaidUiData
}

@Composable
fun PostpaidBalanceHeader(
    data: MainBalanceHeaderPostpaidUiData,
    modifier: Modifier = Modifier
) {


    // The caller's modifier goes on the outer Column only. The inner rows use fresh modifiers, so
    // they fill whatever width the caller allows.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = data.title,
            color = AccountDetailsBrandUi.dividerColor,
            style = AccountDetailsBrandUi.textStyle,
        )

        // Bottom alignment gives the large amount and the small label a common bottom edge, and
        // the label's offset then raises it.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The 1dp minimum size keeps a small footprint even if available is an empty string.
            Text(
                text = data.available,
                color = primaryColor(),
                modifier = Modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
                style = MaterialTheme.typography.textLgMedium
            )

            // The negative offset moves only where the label is drawn, 6dp up. It does not change
            // the row's measured size.
            Text(
                text = stringResource(R.string.account_details_main_balance_available),
                color = outlineColor(),
                modifier = Modifier.offset(y = (-6).dp),
                style = MaterialTheme.typography.textSmMedium
            )
        }

        // progress is converted with toInt for the step count, while the color choice compares the
        // raw value. For example, 10 gives the grey bar with the fixed literal track color, and 11
        // gives the account_details_progress bar and track colors.
        ProgressIndicator(
            progressSteps = data.progress.toInt(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .height(12.dp),
            color = if (data.progress > 10) colorResource(R.color.account_details_progress)
            else colorResource(R.color.account_details_progress_grey),
            trackColor = if (data.progress > 10) colorResource(R.color.account_details_progress_track)
            else Color(0xFFFECDCA)
        )


        // This labels row and the values row below both use SpaceBetween, so each label sits above
        // its matching value at the left or right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.account_details_main_balance_limit_used_label),
                color = outlineColor(),
                style = MaterialTheme.typography.textSmMedium
            )

            Text(
                text = stringResource(R.string.account_details_main_balance_limit_label),
                color = outlineColor(),
                style = MaterialTheme.typography.textSmMedium
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = data.usedBalance,
                color = primaryColor(),
                style = MaterialTheme.typography.textMdBold
            )

            Text(
                text = data.limit,
                color = primaryColor(),
                style = MaterialTheme.typography.textMdBold
            )
        }
    }
}

/**
 * Renders the lazily built sample inside the app theme, so the first preview render is what
 * constructs it.
 */
@Preview(showBackground = true)
@Composable
private fun PostpaidBalanceHeaderPrev() {
    RobiAirtelSuperAppTheme {
        PostpaidBalanceHeader(data = previewSample.value)
    }
}
