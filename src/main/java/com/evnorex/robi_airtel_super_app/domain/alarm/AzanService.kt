/*
 * Runs the azan alert as a foreground service. Each start reads the Azan extra, posts a
 * high-importance notification titled with the prayer name and a 12-hour time, and plays the full
 * or short recording unless the type is beep. The shared isPlaying flag keeps a repeated start
 * from creating a second player, and onDestroy clears it, cancels the notification and releases
 * the player. Playback completion, a player error, a music volume change, and the notification's
 * stop or dismiss action all end the service; stop and dismiss go through AzanReceiver's cancel
 * branch.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.IntentCompat

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class AzanService : Service() {
    private lateinit var notificationManager: NotificationManager
    private var azan: Azan? = null

    private var mediaPlayer: MediaPlayer? = null
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    companion object {
        // Shared by every instance through the companion and exposed as a static Java field; it is
        // set when playback starts and reset in onDestroy.
        @JvmField
        var isPlaying = false
    }


    /**
     * STOP_FOREGROUND_REMOVE exists from API 24; older versions use the boolean overload, where
     * true also removes the notification.
     */
    fun stopForegroundAndSelf() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        azan?.also {
            // Only non-beep alerts cancel the notification here, using the same id that was passed
            // to startForeground.
            if (it.type != AzanType.Beep) {
                notificationManager.cancel(it.id.id)
            }
        }
        isPlaying = false
        // Cancelling the job ends every volume collector launched in scope.
        job.cancel()
        mediaPlayer?.release()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Channels exist only from API 26; creating one again with the same id on every start just
        // updates its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "notification.azan.channel",
                AzanChannel.getName(),
                NotificationManager.IMPORTANCE_HIGH,
            ).apply {
                description = AzanChannel.getDescription()
            }
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                channel
            )
        }

        // A null intent, as on a sticky restart, or a missing extra leaves azan null, which
        // selects the starting-up title, id 1 and beep type below.
        azan = intent?.let { IntentCompat.getParcelableExtra(it, "robi.alarm.azan", Azan::class.java) }
        try {
            logMessage(Json.encodeToJsonElement(Azan.serializer().nullable, azan), "namaz-time")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
        }

        val title = azan?.let {
            val name = when (it.id) {
                AzanId.Fajr -> R.string.azan_name_fajr
                AzanId.Juhr -> R.string.azan_name_juhr
                AzanId.Asr -> R.string.azan_name_asr
                AzanId.Magrib -> R.string.azan_name_magrib
                AzanId.Isha -> R.string.azan_name_isha
            }.let { resId -> getString(resId) }

            val time = it.time

            // Maps the hour to a period word, with 20 through 3 falling to night; for example 5:10
            // gives early morning and 13:00 gives noon.
            val timeType = when (time.hour) {
                in 4..6 -> R.string.timing_type_early_morning
                in 7..11 -> R.string.timing_type_morning
                in 12..14 -> R.string.timing_type_noon
                in 15..17 -> R.string.timing_type_afternoon
                in 18..19 -> R.string.timing_type_evening
                else -> R.string.timing_type_night
            }.let { resId -> getString(resId) }

            // Converts to a 12-hour clock: 0 becomes 12, 13 becomes 1, and 12 stays 12.
            val hourStr = when {
                time.hour == 0 -> 12
                time.hour > 12 -> time.hour - 12
                else -> time.hour
            }

            getString(
                R.string.notification_azan_schedule,
                name,
                hourStr,
                time.minute,
                timeType
            )
        } ?: getString(R.string.notification_app_starting)

        val isBeepAzan = azan?.type == AzanType.Beep
        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)


        notificationManager = getSystemService(NotificationManager::class.java)!!

        // Picks the first namaz-timings deep link whose pattern uses the app's own scheme; first
        // throws if none matches, and checkNotNull throws if the provider is not yet set.
        val deepLink =
            checkNotNull(DeepLinksProvider.instance).toNavDeepLinkList("namaz_timings", "namaztiming")
                .first { deepLink ->
                    checkNotNull(DeepLinksProvider.instance).isAppScheme(Uri.parse(deepLink.uriPattern))
                }
        // Request code 0 with FLAG_UPDATE_CURRENT means every alert shares one open-app
        // PendingIntent, which is replaced on each start.
        val openAppIntent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink.uriPattern)).let { intent ->
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val notificationBuilder = NotificationCompat.Builder(this, "notification.azan.channel")
            .setContentTitle(title)
            .setContentText(getString(R.string.notification_app_service_description))
            .setSmallIcon(R.drawable.notification_logo)
            .also { builder ->
                if (isBeepAzan) {
                    builder.setSound(notificationSound)
                }
            }
            .setContentIntent(openAppIntent)
            .addAction(
                NotificationCompat.Action.Builder(
                    null,
                    getString(R.string.notification_action_open),
                    openAppIntent
                ).build()
            )
            .also { builder ->
                val azanId = azan?.id?.id ?: 1
                val actionIntent = Intent(this, AzanReceiver::class.java).apply {
                    action = "notification.azan.cancel"
                    putExtra("robi.alarm.azan", azan)
                }
                // The prayer id serves as the request code, so each prayer gets its own stop
                // PendingIntent.
                val pendingIntent = PendingIntent.getBroadcast(
                    this,
                    azanId,
                    actionIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                builder.addAction(
                    NotificationCompat.Action.Builder(
                        null,
                        getString(R.string.notification_action_stop),
                        pendingIntent
                    ).build()
                )
                // Swiping the notification away sends the same cancel broadcast as the stop
                // button.
                builder.setDeleteIntent(pendingIntent)
            }


        val notification = notificationBuilder.build()
        val id = azan?.id?.id ?: 1
        startForeground(id, notification)
        val azanType = azan?.type ?: AzanType.Beep

        // A repeated start while isPlaying is true still refreshes the notification but creates no
        // new player.
        if (isPlaying.not()) {
            isPlaying = true
            // Beep gives no player, and MediaPlayer.create returns null on failure; in both cases
            // the service ends only on a volume change or a stop or dismiss action.
            mediaPlayer = when (azanType) {
                AzanType.Beep -> null
                AzanType.Full -> MediaPlayer.create(this, R.raw.namaz_full_mp3)
                AzanType.Short -> MediaPlayer.create(this, R.raw.namaz_short_mp3)
            }?.also { player ->
                player.setOnCompletionListener {
                    stopForegroundAndSelf()
                }
                player.setOnErrorListener { _, _, _ ->
                    stopForegroundAndSelf()
                    // Returning false marks the error as unhandled, which makes MediaPlayer also
                    // call the completion listener.
                    false
                }

                player.setOnPreparedListener {
                    player.start()
                }
            }
        }

        // Any change of the music volume (volume button press) dismisses the azan.
        scope.launch {
            // Each start launches one more collector in the shared scope; all of them end when job
            // is cancelled.
            this@AzanService.musicVolumeFlow().collectLatest {
                stopForegroundAndSelf()
            }
        }

        // START_STICKY has the system recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
