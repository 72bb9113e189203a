/*
 * Shows a countdown to an offer's end time as three boxes for hours, minutes and seconds, with
 * colons between them. Timer keeps three int states, which a coroutine keyed on the end time
 * rewrites once a second from the gap between that time and the system clock. TimeUnitBox draws
 * each number above its label. When the gap reaches zero, the loop calls onTimeEnd once and stops,
 * and the last shown values stay on screen. A new offerEndingTime cancels the running loop and
 * starts a fresh one.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmSemiBold
import com.evnorex.robi_airtel_super_app.ui.theme.textTinyMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXsSemiBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun Timer(offerEndingTime: Long, onTimeEnd: () -> Unit) {
    // These states are kept across recompositions and start at zero, so the first frame shows
    // 0:0:0 until the effect runs, and stays that way if the offer has already ended.
    val hours = remember { mutableIntStateOf(0) }
    val minutes = remember { mutableIntStateOf(0) }
    val seconds = remember { mutableIntStateOf(0) }
    LaunchedEffect(offerEndingTime) {
        // Refresh the countdown once per second until the offer ends
        while (isActive) {
            // End times in the past clamp to zero here, so the check below ends the loop instead
            // of showing negative numbers.
            val remaining = (offerEndingTime - System.currentTimeMillis()).coerceAtLeast(0L)
            if (remaining <= 0L) {
                onTimeEnd()
                return@LaunchedEffect
            }
            val duration = remaining.toDuration(DurationUnit.MILLISECONDS)
            // Hours are not wrapped at 24. For example, 90,061,000 ms gives 25 hours, with 90,061
            // % 60 seconds giving 1 minute and 1 second.
            hours.intValue = duration.inWholeHours.toInt()
            minutes.intValue = (duration.inWholeMinutes % 60).toInt()
            seconds.intValue = (duration.inWholeSeconds % 60).toInt()
            // Each tick reads the clock again, so slow loop turns do not pile up into drift,
            // though a shown second may sometimes be skipped.
            delay(1000L)
        }
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TimeUnitBox(
            value = hours.intValue,
            label = stringResource(R.string.hour)
        )
        // The 20% alpha applies only in the light-theme branch. In dark theme the colon is fully
        // opaque white.
        Text(
            text = ":",
            color = if (isDarkTheme()) colorResource(R.color.white) else colorResource(
                R.color.black
            ).copy(
                alpha = 0.2f
            ),
            style = MaterialTheme.typography.textXsSemiBold
        )
        TimeUnitBox(
            value = minutes.intValue,
            label = stringResource(R.string.min)
        )
        Text(
            text = ":",
            color = if (isDarkTheme()) colorResource(R.color.white) else colorResource(
                R.color.black
            ).copy(
                alpha = 0.2f
            ),
            style = MaterialTheme.typography.textXsSemiBold
        )
        TimeUnitBox(
            value = seconds.intValue,
            label = stringResource(R.string.sec)
        )
    }
}

@Composable
fun TimeUnitBox(
    value: Int,
    modifier: Modifier = Modifier,
    label: String
) {
    Column(
        modifier = modifier
            .size(40.dp)
            .background(
                colorResource(R.color.white),
                RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 0.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the number goes through localizeComposable. The label is shown as the caller passed
        // it.
        Text(
            text = localizeComposable(value.toString()),
            color = colorResource(R.color.primary_text_color),
            style = textSmSemiBold(MaterialTheme.typography)
        )
        Text(
            text = label,
            color = colorResource(R.color.primary_text_color),
            style = MaterialTheme.typography.textTinyMedium
        )
    }
}
