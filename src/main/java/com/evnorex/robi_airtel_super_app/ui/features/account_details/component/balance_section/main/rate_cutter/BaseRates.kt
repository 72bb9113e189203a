/*
 * Shows a base-rate card: a title followed by three label–value rows for SMS, voice and data,
 * wrapped in an InnerCard. BaseRates takes its labels from string resources and its values from
 * BaseRateUiData, and delegates each line to RateRow. RateRow is public, so other cards can reuse
 * it. RateRow places one label and one value at opposite ends of the full width. The preview
 * renders a lazily built sample.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.rate_cutter

import com.evnorex.robi_airtel_super_app.ui.features.account_details.AccountDetailsPreviewProvider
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
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.InnerCard
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.BaseRateUiData
import com.evnorex.robi_airtel_super_app.ui.theme.RobiAirtelSuperAppTheme
import com.evnorex.robi_airtel_super_app.ui.theme.cardTitle
import com.evnorex.robi_airtel_super_app.ui.theme.rateLabel
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium

@Composable
fun BaseRates(
    data: BaseRateUiData,
    modifier: Modifier = Modifier
) {
    InnerCard(
        modifier = modifier
    ) {
        // The title has only start and top padding. The rows below supply their own 16dp on every
        // side, which gives a 16dp gap between the title and the first row.
        Text(
            text = data.title,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            color = hintColor(),
            style = MaterialTheme.typography.cardTitle
        )
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The rows always appear in this fixed order, SMS, voice, then data, with 8dp between
            // them.
            RateRow(stringResource(id = R.string.rate_sms), data.sms)
            RateRow(stringResource(id = R.string.rate_voice), data.voice)
            RateRow(stringResource(id = R.string.rate_data), data.data)
        }
    }
}

@Composable
fun RateRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    // fillMaxWidth is needed for SpaceBetween to push the value to the right edge. Without it the
    // row would wrap its content and the label and value would sit side by side.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.rateLabel,
            color = hintColor()
        )
        Text(
            text = value,
            style = MaterialTheme.typography.textXsMedium,
            color = hintColor()
        )
    }
}

@Preview
@Composable
fun BaseRatesPreview() {
    RobiAirtelSuperAppTheme {
        BaseRates(
            data = previewBaseRate.value
        )
    }
}

/**
 * The sample is built once when first read. The cast throws if entry 16 of the provider is not a
 * BaseRateUiData.
 */
private val previewBaseRate = lazy { AccountDetailsPreviewProvider(16).invoke() as BaseRateUiData }
