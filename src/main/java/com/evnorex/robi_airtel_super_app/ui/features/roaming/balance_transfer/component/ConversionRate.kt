/*
 * Renders one full-width row with a localized conversion-rate label at the start and the caller's
 * rate text at the end. Both texts are black in light theme and white in dark theme. The rate
 * string is shown exactly as passed in, so the caller must do any formatting, as the preview does.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.evnorex.robi_airtel_super_app.ui.components.primaryTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium

@Composable
fun ConversionRate(rate: String, modifier: Modifier = Modifier) {
    // SpaceBetween only spreads the two texts apart because fillMaxWidth gives the row spare
    // width; without it the texts would sit side by side.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(R.string.lbl_conversion_rate),
            style = MaterialTheme.primaryTextStyle(),
            // The light color is resolved first; dark theme swaps in its own color
            color = colorResource(R.color.black).let { lightColor ->
                when {
                    isDarkTheme() -> colorResource(R.color.white)
                    else -> lightColor
                }
            }
        )
        // Uses the same theme colour switch as the label, but takes its style from textSmMedium
        // instead of primaryTextStyle.
        Text(
            text = rate,
            style = MaterialTheme.typography.textSmMedium,
            color = colorResource(R.color.black).let { lightColor ->
                when {
                    isDarkTheme() -> colorResource(R.color.white)
                    else -> lightColor
                }
            }
        )
    }
}

@Preview
@Composable
private fun ConversionRatePreview() {
    MaterialTheme {
        // The dollar sign is escaped so that Kotlin does not read it as a string template.
        ConversionRate(rate = "\$1 = \u09f3 115")
    }
}
