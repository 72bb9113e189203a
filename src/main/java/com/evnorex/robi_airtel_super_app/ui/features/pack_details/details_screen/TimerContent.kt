/*
 * Shows a caller-formatted countdown string above a small localized caption, both centered in a
 * column. The class keeps no state or timer of its own, so a new timerText string is needed for
 * the display to change.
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

/**
 * Shows the remaining time text above its caption.
 */
internal class TimerContent(private val timerText: String) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = timerText, style = MaterialTheme.typography.textXsBold)
            // The caption reuses textXsMedium with its font size overridden to 10sp, so it reads
            // smaller than the bold timer text above it.
            Text(
                text = stringResource(R.string.time),
                style = MaterialTheme.typography.textXsMedium.copy(fontSize = 10.sp),
            )
        }
    }
}
