/*
 * Handles an alarm broadcast for one prayer time. It reads the request code, sound id and waqth
 * name from the intent and checks them against the saved alarm list. If the alarm is no longer
 * saved, it cancels the alarm and stops. Otherwise it schedules the next prayer's alarm and then
 * starts NamazAlarmService with the same three extras to raise the notification. When notification
 * permission is required but not granted, it cancels by request code instead and starts no
 * service.
 */
package net.solroza.airtelsc.receiver

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import net.solroza.airtelsc.extension.isPermissionGranted
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.notification.NamazAlarmService
import net.solroza.airtelsc.utils.AlarmScheduler
import net.solroza.airtelsc.utils.NotificationPermissionChecker
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils

class NamazTimingAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val TAG: String = NamazTimingAlarmReceiver::class.java.simpleName
        logDebug("onReceive() called", TAG)

        // Missing extras fall back to 1 for the numbers and an empty name for the waqth, so a bare
        // intent still goes through the lookup below.
        val requestCode: Int = intent.getIntExtra("EXTRA_REQUEST_CODE", 1)
        val soundId: Int = intent.getIntExtra("EXTRA_SOUND_ID", 1)
        val waqthName: String = intent.getStringExtra("EXTRA_WAQTH_NAME") ?: ""

        // A null saved list makes the comparison with true false, so the alarm counts as not
        // existing and is cancelled.
        val isAlarmExists: Boolean =
            PreferenceManager.getNamazAlarmList()?.any { it.requestCode == requestCode } == true

        // Cancel the alarm if it is no longer saved; otherwise schedule the next one.
        if (!isAlarmExists) {
            AlarmScheduler(context).cancelAlarm(requestCode)
            return
        } else {
            // If the timing list is null or getNextPrayerTime returns null, nothing is scheduled,
            // yet the code still goes on to the notification steps.
            PreferenceManager
                .getNamazTimingList()
                ?.let { Utils.getNextPrayerTime(it, waqthName) }
                ?.let {
                    // The next alarm is only scheduled when the first value of the returned pair
                    // is non-null.
                    if (it.first != null) {
                        AlarmScheduler(context).scheduleAlarm(requestCode, waqthName, soundId, it, context)
                    }
                }
        }

        // Check if POST_NOTIFICATION permission is granted or not.
        // If not DO NOT push notification.
        if (
            NotificationPermissionChecker.isPermissionRequired() &&
            !context.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            // The same request code used for scheduling above is passed here.
            AlarmScheduler(context).cancelAlarm(requestCode)

            return
        }

        // Finally, push notification
        val serviceIntent: Intent = Intent(context, NamazAlarmService::class.java)
        serviceIntent.putExtra("EXTRA_REQUEST_CODE", requestCode)
        serviceIntent.putExtra("EXTRA_SOUND_ID", soundId)
        serviceIntent.putExtra("EXTRA_WAQTH_NAME", waqthName)

        // On O and later a service started from the background must use startForegroundService.
        // Any exception from starting the service is printed and swallowed, so the broadcast ends
        // with no notification.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
