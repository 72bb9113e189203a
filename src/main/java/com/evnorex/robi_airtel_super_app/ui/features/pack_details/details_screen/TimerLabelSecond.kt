/*
 * Renders a centered two-line label with the caller's value in bold extra-small type above the
 * localized secs caption.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.textXsBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium

@Composable
fun TimerLabelSecond(valueText: String) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // valueText is shown exactly as passed; this composable does no formatting or padding of
        // it.
        Text(
            text = valueText,
            style = MaterialTheme.typography.textXsBold
        )
        // Copies the medium extra-small theme style and overrides only its font size to 10sp,
        // keeping the other attributes.
        Text(
            text = stringResource(R.string.secs),
            style = MaterialTheme.typography.textXsMedium.copy(fontSize = 10.sp)
        )
    }
}
