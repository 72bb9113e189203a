package net.solroza.airtelsc.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Sets and cancels the prayer-time alarms. Each alarm is a broadcast to NamazTimingAlarmReceiver
 * at the prayer's time, carrying its request code, prayer (waqth) and sound; the request code
 * tells alarms apart.
 */
class AlarmScheduler(private val context: Context) {

    private val alarmManager: AlarmManager? = context.getSystemService(AlarmManager::class.java)

    /** Exact alarms need the user's permission from Android 12 on. */
    fun canSchedule(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager?.canScheduleExactAlarms() == true

    private fun pendingIntent(requestCode: Int, waqthName: String?, soundId: Int, flags: Int): PendingIntent? {
        // The receiver is named, not referenced, so scheduling does not depend on its class.
        val intent = Intent().setClassName(context, "net.solroza.airtelsc.receiver.NamazTimingAlarmReceiver")
            .putExtra("EXTRA_REQUEST_CODE", requestCode)
            .putExtra("EXTRA_SOUND_ID", soundId)
            .putExtra("EXTRA_WAQTH_NAME", waqthName)
        return PendingIntent.getBroadcast(context, requestCode, intent, flags or PendingIntent.FLAG_IMMUTABLE)
    }

    /** Rings at triggerAtMillis (epoch milliseconds); a time in the past sets nothing. */
    fun scheduleAlarm(requestCode: Int, waqthName: String, triggerAtMillis: Long, soundId: Int) {
        if (triggerAtMillis <= System.currentTimeMillis()) return
        val operation = pendingIntent(requestCode, waqthName, soundId, PendingIntent.FLAG_UPDATE_CURRENT) ?: return
        if (canSchedule()) {
            alarmManager?.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation)
        } else {
            alarmManager?.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation)
        }
    }

    /** Rings at the next prayer time found for the prayer (first: prayer id, second: its time). */
    fun scheduleAlarm(requestCode: Int, waqthName: String, soundId: Int, next: Pair<Int?, Long>, context: Context) =
        scheduleAlarm(requestCode, waqthName, next.second, soundId)

    fun schedule(requestCode: Int, waqthName: String, soundId: Int, next: Pair<Int?, Long>, context: Context) =
        scheduleAlarm(requestCode, waqthName, next.second, soundId)

    fun cancelAlarm(requestCode: Int) {
        val operation = pendingIntent(requestCode, null, 0, PendingIntent.FLAG_NO_CREATE) ?: return
        alarmManager?.cancel(operation)
        operation.cancel()
    }
}

/** What the notification and location permissions need on this Android version. */
object NotificationPermissionChecker {

    /** Notifications need a runtime permission from Android 13 on. */
    fun isPermissionRequired(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    fun needsPermission(): Boolean = isPermissionRequired()
    fun shouldRequestNotificationPermission(): Boolean = isPermissionRequired()

    /** Before Android 6 permissions are granted at install. */
    fun isPermissionGrantedByDefault(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.M

    /** From Android 12 on, fine location is asked for together with coarse location. */
    fun shouldRequestCoarseLocation(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
