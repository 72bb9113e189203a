/*
 * Runs as a started foreground service for one prayer alarm. onStartCommand reads the request
 * code, sound id and waqth name from the intent and works out today's time for that waqth.
 * startNamazForeground then schedules the next prayer alarm, posts a high-priority notification
 * titled with the waqth and its time, and two seconds later plays an azan or the default
 * notification tone. The fields carry the intent's values from onStartCommand into
 * startNamazForeground and playAzan. The coroutine scope and screen-off receiver created in
 * startNamazForeground are torn down in onDestroy.
 */
package net.solroza.airtelsc.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatDate
import net.solroza.airtelsc.extension.isPermissionGranted
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.receiver.NotificationDismissReceiver
import net.solroza.airtelsc.receiver.ScreenOffReceiver
import net.solroza.airtelsc.ui.splash.SplashActivity
import net.solroza.airtelsc.utils.AlarmScheduler
import net.solroza.airtelsc.utils.AzanPlayer
import net.solroza.airtelsc.utils.Language
import net.solroza.airtelsc.utils.NotificationPermissionChecker
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import net.solroza.robisc.model.lifestyle_namaz_timing.NamazTimingWithSingleAppModel

class NamazAlarmService : Service() {

    /**
     * Registered in startNamazForeground and unregistered in onDestroy; it stays null if the
     * service is destroyed before it is started.
     */
    private var screenOffReceiver: ScreenOffReceiver? = null
    /**
     * Serves as the foreground notification id and is passed to AlarmScheduler; playAzan uses 1 to
     * pick the fajr azan.
     */
    private var requestCode = 1
    /**
     * Picks the sound in playAzan: 1 is an azan, 2 or any unknown value is the short azan, and 3
     * is the system notification tone.
     */
    private var soundId = 1
    private var waqthName = "fajr"
    /**
     * Stays 0 until an intent with extras arrives; it supplies the time shown in the notification
     * title.
     */
    private var alarmTimeMillis: Long = 0L
    /**
     * Created on the Main dispatcher in startNamazForeground so the delayed azan runs on the main
     * thread; it is cancelled in onDestroy.
     */
    private var serviceScope: CoroutineScope? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            requestCode = it.getIntExtra("EXTRA_REQUEST_CODE", 1)
            soundId = it.getIntExtra("EXTRA_SOUND_ID", 1)
            // A missing extra gives an empty name rather than the "fajr" default. That empty name
            // matches no branch in formatWaqthTitle, so the title becomes empty.
            waqthName = it.getStringExtra("EXTRA_WAQTH_NAME") ?: ""
            val namazTimingModel =
                PreferenceManager.getNamazTimingList()?.firstOrNull { value -> value.date == Utils.getCurrentDate() }
            // Falls back to the current time when there is no list, no entry for today or no time
            // for this waqth, so the title always has a time.
            alarmTimeMillis = namazTimingModel?.let { namaz ->
                Utils.getPrayerTime(waqthName, namaz).takeIf { it.first != null }
            }?.second ?: System.currentTimeMillis()
        }
        // Runs on every start, including a sticky restart with a null intent. In that case the
        // fields keep their defaults or their earlier values.
        startNamazForeground()
        // Restart if killed
        return START_STICKY
    }

    override fun onDestroy() {
        // The null check keeps onDestroy from unregistering a receiver that was never registered.
        screenOffReceiver?.let { unregisterReceiver(it) }
        serviceScope?.cancel()
        super.onDestroy()
    }

    private fun startNamazForeground() {
        serviceScope = CoroutineScope(Dispatchers.Main)
        screenOffReceiver = ScreenOffReceiver()
        registerReceiver(
            screenOffReceiver,
            android.content.IntentFilter(Intent.ACTION_SCREEN_OFF)
        )

        // Update next alarm
        val namazTimingList = PreferenceManager.getNamazTimingList()
        // The next alarm is scheduled only when getNextPrayerTime gives a pair whose first value
        // is non-null. The whole pair is then handed to AlarmScheduler.schedule.
        namazTimingList?. let { list ->
            Utils.getNextPrayerTime(list, waqthName)
        }?.let { data ->
            data.first?.let {
                val alarmScheduler = AlarmScheduler(this)
                alarmScheduler.schedule(requestCode, waqthName, soundId, data, this)
            }
        }

        val notificationReminder: String = resources.getString(R.string.manage_your_namaz_alert)
        // Example: with "hh:mm aaa" a 4:30 fajr formats as "04:30 AM", giving "<fajr text> - 04:30
        // AM". An unknown waqth yields null, which becomes an empty title.
        val notificationTitle: String = formatWaqthTitle(
            waqthName,
            formatDate(alarmTimeMillis, "hh:mm aaa"),
            PreferenceManager.getSelectedLanguage(),
            ctx = this
        ) ?: ""
        val notification = buildNotification(
            notificationTitle,
            notificationReminder,
            "",
            "",
            this
        )
        // The coroutine is launched before startForeground, but the two-second delay on the main
        // thread lets startForeground finish before playAzan runs. If startForeground throws,
        // AzanPlayer.reset is called, but the coroutine launched here is not cancelled in this
        // block.
        try {
            serviceScope?.launch {
                delay(2000)
                playAzan(soundId, requestCode)
            }
            // From Android 14, startForeground must be given a foreground service type that
            // matches the manifest. Older versions use the two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(
                    requestCode,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED
                )
            } else {
                startForeground(requestCode, notification)
            }
        } catch (e: Exception) {
            AzanPlayer.reset()
        }
    }

    fun buildNotification(
        title: String?,
        message: String?,
        priceTxt: String,
        imgUrl: String,
        context: Context
    ): Notification {
        val TAG = NamazAlarmService::class.java.simpleName
        logDebug("showRemoteNotification() called", TAG)
        // The channel id ties the notification to this channel. Once a channel exists, creating it
        // again does not change its importance, so the settings from the first creation stay.
        val CHANNEL_04 = "myairtel-01"
        val notificationManager =
            context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel: NotificationChannel = NotificationChannel(
                CHANNEL_04,
                "mycarrierapp",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.description = "Carrier"
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val mapData: Intent = Intent(context, SplashActivity::class.java)
        mapData.putExtra("EXTRA_TAB_POSITION", "discover")
        mapData.putExtra(
            "pageNavigate",
            "lifestyle"
        )
        mapData.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The request code is the current time truncated to Int. Each notification therefore gets
        // its own content PendingIntent instead of replacing the previous one.
        val pendingIntent = createActivityPendingIntent(
            context, System.currentTimeMillis().toInt(), mapData
        )
        val dismissIntent = Intent(context, NotificationDismissReceiver::class.java)
        // The fixed request code 101 with FLAG_UPDATE_CURRENT means every notification shares one
        // dismiss PendingIntent.
        val deleteIntent = PendingIntent.getBroadcast(
            context,
            101,
            dismissIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = androidx.core.app.NotificationCompat.Builder(
            context,
            CHANNEL_04
        )
            .setSmallIcon(R.mipmap.ic_app_notification_icon)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setStyle(androidx.core.app.NotificationCompat.BigTextStyle().bigText(message))
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setDeleteIntent(deleteIntent)

        try {
            // A non-empty priceTxt replaces the BigTextStyle built from message. This service
            // passes "", so the message text stays.
            if (priceTxt.length > 0) {
                notification.setStyle(androidx.core.app.NotificationCompat.BigTextStyle().bigText(priceTxt))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return notification.build()
    }

    /**
     * Create a [PendingIntent] for a new [android.app.Activity] with the passed in parameters.
     *
     * @param target        [Context]
     * @param requestCode   The ID for the pending intent
     * @param moveToPurchase [Intent]
     * @return [PendingIntent]
     */
    fun createActivityPendingIntent(
        target: Context,
        requestCode: Int,
        moveToPurchase: Intent
    ): PendingIntent {
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass FLAG_UPDATE_CURRENT
        // alone.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                target,
                requestCode,
                moveToPurchase,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                target,
                requestCode,
                moveToPurchase,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * Returns null for any name other than the five waqths. For Bangla, dropLast(3) removes " AM"
     * or " PM" from "hh:mm aaa" and puts a day-part word before the time instead, so "04:30 AM"
     * becomes "<vor text> 04:30".
     */
    fun formatWaqthTitle(waqth: String, time: String, language: String, ctx: Context): String? {
        return when (waqth) {
            "fajr" -> {
                if (language == Language.BN.getLanguageString()) {
                    "${ctx.getString(R.string.fajr)} - ${ctx.getString(R.string.vor)} ${
                        time.dropLast(
                            3
                        )
                    }"
                } else {
                    "${ctx.getString(R.string.fajr)} - $time"
                }
            }

            "dhuhr" -> {
                if (language == Language.BN.getLanguageString()) {
                    "${ctx.getString(R.string.dhuhr)} - ${ctx.getString(R.string.noon)} ${
                        time.dropLast(
                            3
                        )
                    }"
                } else {
                    "${ctx.getString(R.string.dhuhr)} - $time"
                }
            }

            "asr" -> {
                if (language == Language.BN.getLanguageString()) {
                    "${ctx.getString(R.string.asr)} - ${ctx.getString(R.string.afternoon)} ${
                        time.dropLast(
                            3
                        )
                    }"
                } else {
                    "${ctx.getString(R.string.asr)} - $time"
                }
            }

            "maghrib" -> {
                if (language == Language.BN.getLanguageString()) {
                    "${ctx.getString(R.string.maghrib)} - ${ctx.getString(R.string.evening)} ${
                        time.dropLast(
                            3
                        )
                    }"
                } else {
                    "${ctx.getString(R.string.maghrib)} - $time"
                }
            }

            "isha" -> {
                if (language == Language.BN.getLanguageString()) {
                    "${ctx.getString(R.string.isha)} - ${ctx.getString(R.string.night)} ${
                        time.dropLast(
                            3
                        )
                    }"
                } else {
                    "${ctx.getString(R.string.isha)} - $time"
                }
            }

            else -> null
        }
    }

    /**
     * The first check falls through when no notification permission is needed. It returns when the
     * permission is needed but not granted. Playback also stops if AlarmScheduler reports that
     * alarms cannot be scheduled.
     */
    private fun playAzan(soundId: Int, requestCode: Int) {
        when {
            !NotificationPermissionChecker.needsPermission() -> {
                // No POST_NOTIFICATIONS permission needed
            }

            !isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS) -> {
                return
            }
        }
        val canSchedule = AlarmScheduler(this).canSchedule()
        if (!canSchedule) return
        when (soundId) {
            1 -> {
                // With soundId 1, request code 1 plays the fajr azan and any other request code
                // plays the common azan.
                if (requestCode == 1) {
                    val azanUri = "android.resource://$packageName/raw/noor_azan_fajr".toUri()
                    AzanPlayer.play(this , azanUri)
                } else {
                    val azanUri = "android.resource://$packageName/raw/noor_azan_comon".toUri()
                    AzanPlayer.play(this, azanUri)
                }
            }

            2 -> {
                val azanUri = "android.resource://$packageName/raw/noor_azan_short".toUri()
                AzanPlayer.play(this, azanUri)
            }

            3 -> {
                // This branch plays the default notification tone through RingtoneManager rather
                // than AzanPlayer. It returns early, so the AzanPlayer.release call below is
                // skipped.
                val notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val ringtone = RingtoneManager.getRingtone(this , notificationUri)
                ringtone.play()
                return
            }

            else -> {
                val azanUri = "android.resource://$packageName/raw/noor_azan_short".toUri()
                AzanPlayer.play(this, azanUri)
            }
        }
        // Reached only after one of the AzanPlayer.play branches, since sound 3 returns before
        // this line.
        AzanPlayer.release()
    }


}
