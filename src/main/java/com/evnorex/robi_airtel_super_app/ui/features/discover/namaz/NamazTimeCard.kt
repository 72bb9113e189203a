/*
 * Builds a prayer-times card in Jetpack Compose from a NamazTimeUiData value. The card has a
 * header with the Hijri date and an optional sunrise time, then a row of five prayer columns drawn
 * by WaqtTimeComposable, then a footer with an expiring message and a location control.
 * NamazTimeCard is the entry point and passes the onSetAzan and onCancelAzan callbacks unchanged
 * to every prayer column. MessageTime runs its own coroutine that recomputes a countdown each
 * second and hides the message once the expiry timestamp passes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz

import com.evnorex.robi_airtel_super_app.domain.alarm.Azan
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.common.base.expiryTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.labelTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds

/**
 * Pill-shaped tappable outline, since RoundedCornerShape(50) rounds the corners by 50 percent of
 * the height. It has a transparent fill and no elevation, and its border colour comes from
 * pickByTheme applied to the yellow resource and disabledColor.
 */
@Composable
fun NamazTimeSurface(onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(50),
        color = Color.Transparent,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, color = colorResource(R.color.color_yellow_d9).pickByTheme(disabledColor()))
    ) { }
}

/**
 * Shows a 14dp mosque icon beside the text, both tinted with hintColor. The icon has a null
 * contentDescription, so accessibility services announce only the text.
 */
@Composable
fun IconLabel(text: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_mosque),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = hintColor()
        )
        Text(text, color = hintColor(), style = MaterialTheme.labelTextStyle())
    }
}


@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun MessageTime(
    text: String,
    messageExpireAt: Long,
    modifier: Modifier,
) {
    val context = LocalContext.current
    // Starts empty, so any frame drawn before the effect's first pass shows no countdown text.
    val expText = remember {
        mutableStateOf("")
    }
    // Set to false by the effect once the expiry time is reached, which removes the whole message
    // row from the layout.
    val showTimer = remember {
        mutableStateOf(true)
    }
    // Refreshes the remaining time every second until the message expires.
    LaunchedEffect(messageExpireAt) {
        // The loop ends only when the coroutine is cancelled, which happens when MessageTime
        // leaves composition or when messageExpireAt changes and LaunchedEffect restarts with the
        // new key.
        while (isActive) {
            val remaining = messageExpireAt - System.currentTimeMillis()
            // Clamping to zero keeps every component non-negative after expiry. toComponents
            // splits the duration into hours, minutes and seconds and drops the nanoseconds; for
            // example, 3,725,000 ms becomes 1 h, 2 min, 5 s.
            remaining.coerceAtLeast(0).milliseconds.toComponents { hours, minutes, seconds, _ ->
                expText.value = when {
                    hours > 0 -> {
                        context.getString(R.string.hours_minutes_seconds_remaining, hours, minutes, seconds)
                    }

                    minutes > 0 -> {
                        context.getString(R.string.minutes_seconds_remaining, minutes, seconds)
                    }

                    else -> {
                        context.getString(R.string.seconds_remaining, seconds)
                    }
                }
            }
            // Checks the unclamped value, so the timer is hidden on the first pass at or after the
            // expiry instant.
            if (remaining <= 0) {
                showTimer.value = false
            }
            // The one-second delay sets the refresh rate and is also the suspension point where
            // cancellation takes effect.
            delay(1000)
        }
    }
    if (showTimer.value) {
        FlowRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // weight(1f, false) lets the message use the free width without forcing it to fill
            // that width. Together with maxLines 1 and an ellipsis, a long message is cut short
            // instead of pushing the countdown away.
            Text(
                text = text,
                modifier = Modifier.weight(1f, false),
                color = hintColor(),
                style = MaterialTheme.expiryTextStyle(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = expText.value.localizeComposable(),
                color = hintColor(),
                style = MaterialTheme.typography.textSm,
            )
        }
    }
}

@Composable
fun NamazTimeCard(
    data: NamazTimeUiData,
    showLocation: Boolean,
    onClickLocation: () -> Unit,
    onSetAzan: (Azan?) -> Unit,
    onCancelAzan: (Azan?) -> Unit,
    modifier: Modifier = Modifier
) {

    // The background is applied before the padding, so the rounded 16dp background covers the
    // padded area and the content sits 16dp inside it.
    Column(
        modifier = modifier
            .background(
                color = outlineColor(),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.prayers_times),
                    color = hintColor(),
                    style = MaterialTheme.titleTextStyle(),
                )
                Text(
                    text = data.hijriDate,
                    color = rowColor(),
                    style = MaterialTheme.typography.textXsMedium
                )
            }
            // The sunrise block is composed only when sunrise.time is non-null, and that value is
            // read as epoch milliseconds.
            data.sunrise.time?.let {
                Row(
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        modifier = Modifier.size(34.dp),
                        painter = painterResource(R.drawable.ic_sundial),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(15.dp))
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(R.string.sunrise),
                            color = rowColor(),
                            style = MaterialTheme.typography.textXs
                        )
                        Spacer(modifier = Modifier.height(3.dp))
                        HorizontalDivider(
                            modifier = Modifier.width(32.dp),
                            color = if (isDarkTheme()) rowColor() else colorResource(R.color.text_main)
                        )
                        Spacer(modifier = Modifier.height(3.dp))
                        // Calendar.getInstance uses the device's default time zone, so the sunrise
                        // time is shown in local time.
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = it
                        // The "h:mm" pattern gives 12-hour time with no AM/PM marker, so both
                        // 05:47 and 17:47 appear as 5:47. Locale.ROOT fixes the digit style before
                        // the string is passed to localizeComposable.
                        Text(
                            text = SimpleDateFormat(
                                "h:mm",
                                Locale.ROOT
                            ).format(calendar.time).localizeComposable(),
                            color = hintColor(),
                            style = MaterialTheme.typography.textMdBold
                        )
                    }

                }
            }
        }
        Spacer(modifier = Modifier.height(32.dp))

        // The five prayers always appear in the fixed order fajr, juhr, asr, magrib, isha. Four
        // 77dp vertical dividers separate them, coloured by the same dark-theme choice as the
        // sunrise divider.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            WaqtTimeComposable(data.fajr, onSetAzan, onCancelAzan)
            VerticalDivider(
                modifier = Modifier.height(77.dp),
                color = if (isDarkTheme()) rowColor() else colorResource(R.color.text_main)
            )
            WaqtTimeComposable(data.juhr, onSetAzan, onCancelAzan)
            VerticalDivider(
                modifier = Modifier.height(77.dp),
                color = if (isDarkTheme()) rowColor() else colorResource(R.color.text_main)
            )
            WaqtTimeComposable(data.asr, onSetAzan, onCancelAzan)
            VerticalDivider(
                modifier = Modifier.height(77.dp),
                color = if (isDarkTheme()) rowColor() else colorResource(R.color.text_main)
            )
            WaqtTimeComposable(data.magrib, onSetAzan, onCancelAzan)
            VerticalDivider(
                modifier = Modifier.height(77.dp),
                color = if (isDarkTheme()) rowColor() else colorResource(R.color.text_main)
            )
            WaqtTimeComposable(data.isha, onSetAzan, onCancelAzan)
        }

        Spacer(modifier = Modifier.height(32.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                space = 8.dp,
                alignment = Alignment.End
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The message appears only when its text is non-blank and messageExpireAt is set.
            // Modifier.weight(1f) from this Row lets it take the remaining width, so the location
            // control stays at the end.
            if (data.message.isNotBlank()) {
                data.messageExpireAt?.let {
                    MessageTime(
                        data.message,
                        it,
                        Modifier.weight(1f)
                    )
                }
            }
            // When showLocation is false, the outline surface is shown and tapping it calls
            // onClickLocation. Otherwise, data.location is shown as a label that does not respond
            // to taps.
            if (!showLocation) {
                NamazTimeSurface(onClickLocation)
            } else {
                IconLabel(data.location)
            }
        }
    }
}
