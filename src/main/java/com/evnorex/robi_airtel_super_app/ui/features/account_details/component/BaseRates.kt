/*
 * Renders a titled block of three label and value rows describing a base rate, plus a preview fed
 * with sample data. BaseRates prints the title from a BaseRateUiData, then pairs each of its other
 * three string fields with a localized label and hands the pair to BaseRateItem. BaseRateItem
 * places the label and the value at opposite ends of one full-width row.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.siminfo.simlist.SimListTextStyles
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColorPrimary
import com.evnorex.robi_airtel_super_app.ui.components.PreviewBox
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.BaseRateUiData
import com.evnorex.robi_airtel_super_app.ui.theme.valueTextStyle

// Sample data for the preview
val demoBaseRateUiData = lazy {
    // The lazy wrapper builds this sample only on the first read of value, which happens in the
    // preview below.
    BaseRateUiData(
        title = "Base Rate of Minimum Deposit",
        customerRate = "All Deposit",
        minimumRate = "12.50%",
        effectiveDate = "22.11.2024"
    )
}

/**
 * The value strings are shown exactly as supplied, so formatting such as the percent sign in
 * "12.50%" must already be in the data.
 */
@Composable
fun BaseRates(data: BaseRateUiData, modifier: Modifier = Modifier) {
    InnerCard(modifier = modifier) {
        Text(
            text = data.title,
            color = textColorPrimary(),
            style = SimListTextStyles.headingStyle(MaterialTheme)
        )
        // A 16dp gap separates the heading from the rows, which are spaced more tightly at 8dp.
        Spacer(modifier = Modifier.height(16.dp))
        // spacedBy inserts 8dp only between rows, not before the first or after the last.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BaseRateItem(
                label = stringResource(R.string.stmt_customer),
                rate = data.customerRate
            )
            BaseRateItem(
                label = stringResource(R.string.min),
                rate = data.minimumRate
            )
            BaseRateItem(
                label = stringResource(R.string.effective_date),
                rate = data.effectiveDate
            )
        }
    }
}

@Composable
fun BaseRateItem(label: String, rate: String, modifier: Modifier = Modifier) {
    // fillMaxWidth gives SpaceBetween room to push the label to the start and the value to the
    // end; without it the row would shrink to its content and the two texts would sit side by
    // side.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = textColorPrimary(),
            style = com.google.android.gms.internal.measurement.a_2.C(MaterialTheme)
        )
        Text(
            text = rate,
            color = textColorPrimary(),
            style = MaterialTheme.typography.valueTextStyle
        )
    }
}

@Preview
@Composable
private fun BaseRatesPrev() {
    PreviewBox {
        // Reading value here triggers construction of the sample data.
        BaseRates(data = demoBaseRateUiData.value)
    }
}
