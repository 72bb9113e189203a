package com.evnorex.robi_airtel_super_app.domain.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.discover.NamazTimingResponse
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.domain.alarm.Time.Companion.toTime

import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.CancellationException

class AzanManager(
    private val context: Context,
    val preferenceStorage: PreferenceStorage
) {
    private val alarmManager = context.getSystemService(AlarmManager::class.java)!!

    /**
     * Cancel all previously scheduled azan pending intents, the schedule preference would be empty
     */
    suspend fun cancelAllSchedules() {
        val azanList = preferenceStorage.getScheduledAzanList()
        azanList.forEach { cancelSchedule(it, true) }
        // Cleared outright in case an entry survived the per-item removal above.
        preferenceStorage.setScheduledAzanList(listOf())
    }

    /**
     * This will cancel the scheduled azan related to [azan] from the data we already scheduled.
     * After calling this, make you sure to call [schedule] api to actually apply the change.
     * If [updateStorage] is depicted as true, it will update the schedule azan list in shared preferences also
     */
    suspend fun cancelSchedule(azan: Azan, updateStorage: Boolean) {
        // Action and component must match the intent built in schedule, or the lookup below finds
        // nothing; extras are ignored when matching.
        val intent = Intent(context, AzanReceiver::class.java).apply {
            action = "notification.azan.fire"
            putExtra("robi.alarm.azan", azan)
        }

        // will cancel only when a pending intent exists
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            azan.id.id,
            intent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )
        if (pendingIntent != null) {
            try {
                alarmManager.cancel(pendingIntent)
                logMessage("azan canceled $azan", "namaz-time")
            } catch (e: Exception) {
                // Rethrown so coroutine cancellation is not swallowed by the catch-all.
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
            }
        }
        // schedule passes false because it rewrites the stored list itself afterwards.
        if (!updateStorage) return

        // removing scheduling the azan from the list
        val currentScheduledList = preferenceStorage.getScheduledAzanList()
        val updatedList = currentScheduledList.filter { it.id != azan.id }
        preferenceStorage.setScheduledAzanList(updatedList)
    }

    suspend fun rescheduleAllAzan() {
        val currentScheduledList = preferenceStorage.getScheduledAzanList()
        currentScheduledList.forEach {
            schedule(it)
        }
    }

    /**
     * This would schedule the specified [azan] using [AlarmManager].
     * You can listen to the azan details using [AzanReceiver] and use [Azan] to get details
     */
    suspend fun schedule(azan: Azan) {
        // Clears any alarm for this id first; storage is left alone and rewritten once at the end.
        cancelSchedule(azan, false)

        val intent = Intent(context, AzanReceiver::class.java).apply {
            action = "notification.azan.fire"
            putExtra("robi.alarm.azan", azan)
        }
        // Request code is the AzanId, so each prayer has at most one alarm; FLAG_UPDATE_CURRENT
        // swaps in the new azan extra.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            azan.id.id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val today = azan.time
        // Starts from now, so the date is today and milliseconds carry over from the current time.
        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, today.hour)
            set(Calendar.MINUTE, today.minute)
            set(Calendar.SECOND, 0)
        }

        // A time already passed today moves to tomorrow, e.g. 05:00 at 06:30 fires next day at
        // 05:00.
        if (calendar.timeInMillis < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        val dateFormat = DateFormat.getDateInstance(DateFormat.FULL).format(calendar.time)
        logMessage("$today --> $dateFormat", tag = "namaz-timings-t2d")

        val timerInMillis = calendar.time.time
        // From Android 12 exact alarms need permission; without it the alarm may fire late.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                timerInMillis,
                pendingIntent
            )
        } else
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                timerInMillis,
                pendingIntent
            )

        logMessage("azan sheduled $azan", "namaz-time")

        val currentScheduledList = preferenceStorage.getScheduledAzanList()
        // Filtering first keeps one entry per id; the new azan goes to the end.
        val updatedList = currentScheduledList.filter { it.id != azan.id }
            .toMutableList()
        updatedList.add(azan)
        preferenceStorage.setScheduledAzanList(updatedList)
    }

    /**
     * This function would reschedule the stored azan date with new timings from [NamazTimingResponse]
     * Don't get confused with the naming, this won't call the timing API.
     */
    suspend fun updateTimings(response: NamazTimingResponse) {
        val scheduledAzan = preferenceStorage.getScheduledAzanList()
        // Only already-scheduled azans change, and only storage: set alarms keep old times until
        // rescheduled.
        val updatedAzan = scheduledAzan.map {
            val newTime = when (it.id) {
                AzanId.Fajr -> response.fajr
                AzanId.Juhr -> response.juhr
                AzanId.Asr -> response.asr
                AzanId.Magrib -> response.magrib
                AzanId.Isha -> response.isha
            }
            // A null timing keeps the stored time.
            it.withTime(newTime?.let { time -> timeFromEpochSeconds(time) })
        }
        preferenceStorage.setScheduledAzanList(updatedAzan)
    }

    companion object {
        /**
         * This function would convert the epochSeconds to the [Time] model
         */
        private fun timeFromEpochSeconds(epochSeconds: Long): Time {
            // Seconds to milliseconds, e.g. 60 becomes 60_000.
            val date = Date(epochSeconds * 1_000)
            return date.toTime()
        }

        /**
         * This function would create a new azan model instance with updated time if specified always.
         * If no time is specified in [newTime] then it won't update the time
         */
        private fun Azan.withTime(newTime: Time?): Azan {
            // this would just return the model, if time is not specified
            return newTime?.let { Azan(id, type, it) } ?: this
        }
    }
}
