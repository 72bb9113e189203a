/*
 * Shows one prayer time as a column with a title image, a localized name, a clock time and an
 * alarm toggle icon. Tapping the toggle cancels an existing azan, opens AzanSetDialog when exact
 * alarms can be scheduled, or otherwise opens a bottom sheet that sends the user to the system
 * exact-alarm settings. Two remembered flags decide which of the dialog or sheet is showing. The
 * settings launcher's callback checks the permission again on return and opens the dialog if it is
 * now granted.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.onPrimaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.domain.alarm.Azan
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanId
import com.evnorex.robi_airtel_super_app.domain.alarm.Time
import com.evnorex.robi_airtel_super_app.domain.alarm.Time.Companion.toTime
import java.util.Date
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheet
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.ui_utils.clickableDebounce
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * onCancelAzan is only called with the azan that is currently set, so it gets a non-null value
 * here; onSetAzan only gets an Azan that has both an id and a time.
 */
@SuppressLint("SimpleDateFormat")
@Composable
fun WaqtTimeComposable(
    waqtData: WaqtData,
    onSetAzan: (Azan?) -> Unit,
    onCancelAzan: (Azan?) -> Unit,
    modifier: Modifier = Modifier
) {
    // Becomes true in two cases: a tap when permission is already granted, or a return from
    // settings once permission has been granted. Either dialog callback sets it back to false.
    var isActionSheetOpen by remember { mutableStateOf(false) }
    // Drives the visible flag of the permission DecisionBottomSheet below; every button and
    // dismiss path resets it.
    var isExactAlarmPermissionDialogOpened by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Kept with remember so the service is looked up once, not on every recomposition.
    val alarmManager = remember {
        context.getSystemService(AlarmManager::class.java)
    }

    // Re-checks the exact alarm permission after returning from the system settings
    val notificationPermissionResultLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The activity result itself is ignored; only whether exact alarms are allowed after
            // the user comes back decides if the dialog opens.
            isExactAlarmPermissionDialogOpened = false
            if (alarmManager.canScheduleExactAlarms()) {
                isActionSheetOpen = true
            }
        }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the five prayers have title images. Any other type, such as Sunrise or Sahri, maps
        // to null and shows no image.
        val iconRes = when (waqtData.type) {
            WaqtType.Fajr -> R.drawable.title_fajr
            WaqtType.Juhr -> R.drawable.title_juhr
            WaqtType.Asr -> R.drawable.title_asr
            WaqtType.Magrib -> R.drawable.title_magrib
            WaqtType.Isha -> R.drawable.title_isha
            else -> null
        }

        if (iconRes != null) {
            Image(
                modifier = Modifier.height(19.dp),
                painter = painterResource(iconRes),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
        }
        Spacer(modifier = Modifier.height(17.dp))
        // Follows the same mapping as the icon, so non-prayer types also get no title text.
        val title = when (waqtData.type) {
            WaqtType.Fajr -> stringResource(R.string.fajr)
            WaqtType.Juhr -> stringResource(R.string.juhr)
            WaqtType.Asr -> stringResource(R.string.asr)
            WaqtType.Magrib -> stringResource(R.string.magrib)
            WaqtType.Isha -> stringResource(R.string.isha)
            else -> null
        }
        if (title != null) {
            Text(
                text = title,
                color = onPrimaryColor(),
                style = MaterialTheme.typography.titleSmall
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        HorizontalDivider(
            modifier = Modifier.height(IntrinsicSize.Max),
            color = colorResource(R.color.dark_50)
        )
        Spacer(modifier = Modifier.height(6.dp))
        // time holds epoch milliseconds. For example, the mapper turns 1700000000 seconds into
        // 1700000000000.
        if (waqtData.time != null) {
            val cal = Calendar.getInstance()
            // The property is read again with !! because the compiler does not smart-cast it after
            // the null check.
            cal.timeInMillis = waqtData.time!!
            // "h:mm" gives a 12-hour time with no AM/PM and no leading zero, so 17:05 shows as
            // "5:05". The time zone is the device default.
            val fmtOut = SimpleDateFormat("h:mm", Locale.ROOT)
            Text(
                text = fmtOut.format(cal.time).localizeComposable(),
                color = hintColor(),
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // This snapshot picks the icon and the dialog's preselected type. The click handler reads
        // waqtData.azan again when it runs.
        val azan = waqtData.azan

        Image(
            modifier = Modifier
                .size(20.dp)
                .clickableDebounce(500L) {
                    // Three outcomes: cancel if an azan exists, set one if permission allows, or
                    // ask for permission.
                    val currentAzan = waqtData.azan
                    if (currentAzan != null) {
                        onCancelAzan(currentAzan)
                    } else if (alarmManager.canScheduleExactAlarms()) {
                        isActionSheetOpen = true
                    } else {
                        isExactAlarmPermissionDialogOpened = true
                    }
                },
            painter = painterResource(if (azan != null) R.drawable.azan_alarm_set_ic else R.drawable.azan_alarm_ic),
            contentDescription = null
        )
        if (isActionSheetOpen) {
            AzanSetDialog(
                type = azan?.type,
                onAzanSet = { type ->
                    val id = AzanId.entries.firstOrNull { it.name == waqtData.type.name }
                    val time = waqtData.time?.let { with(Time) { Date(it).toTime() } }
                    if (id != null && time != null) onSetAzan(Azan(id, type, time))
                    isActionSheetOpen = false
                },
                onDismiss = {
                    isActionSheetOpen = false
                }
            )
        }
        // "Yes" closes the sheet and then opens the system exact-alarm screen; the launcher
        // callback above handles the return. "No" and dismiss only close the sheet.
        DecisionBottomSheet(
            visible = isExactAlarmPermissionDialogOpened,
            onDismiss = { isExactAlarmPermissionDialogOpened = false },
            title = stringResource(R.string.call_me_for_azan),
            description = { Text(stringResource(R.string.no_call_just_notify)) },
            primaryCTA = {
                PrimaryCta(
                    text = stringResource(R.string.yes_please),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        isExactAlarmPermissionDialogOpened = false
                        notificationPermissionResultLauncher.launch(
                            Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                        )
                    }
                )
            },
            secondaryCTA = {
                SecondaryTextCta(
                    text = stringResource(R.string.no_thanks),
                    onClick = { isExactAlarmPermissionDialogOpened = false },
                    modifier = Modifier.Companion.weight(1F)
                )
            }
        )
    }
}
