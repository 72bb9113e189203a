/*
 * Receives Firebase Cloud Messaging callbacks and turns each message into at most two system
 * notifications, plus a stored record for data-only messages. onMessageReceived first posts from
 * the notification payload when it has both a title and a body. It then posts a second
 * notification from the data keys, and finally hands the message to storeMessage. Both posting
 * methods build an intent to SplashActivity with optional navigation extras, wrap it with
 * createActivityPendingIntent, and post on the shared channel id "myairtel-01", creating that
 * channel first on API 26 and later. storeMessage writes to NotificationDatabase only when a user
 * msisdn is stored, then trims the stored rows and increments the per-msisdn count in
 * PreferenceManager.
 */
package net.solroza.airtelsc.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import notificationdata.NotificationDatabase
import notificationdata.NotificationEntity
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.isPermissionGranted
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.ui.splash.SplashActivity
import net.solroza.airtelsc.utils.NotificationPermissionChecker
import net.solroza.airtelsc.utils.PreferenceManager

class AirtelMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Errors on the notification-payload path are caught here, so the data-payload path and
        // the storage step below still run.
        try {
            "onMessageReceived() called with: remoteMessage = $remoteMessage".logDebug("NimbusMessaging")
            val notification = remoteMessage.notification
            if (notification != null) {
                val notificationTitle = notification.title ?: ""
                val notificationBody = notification.body ?: ""
                val notificationPage = remoteMessage.data["pageNavigate"] ?: ""
                // Both title and body must be non-empty; a notification payload missing either one
                // shows nothing on this path.
                if (notificationTitle.isNotEmpty() && notificationBody.isNotEmpty()) {
                    showNotification(notificationTitle, notificationBody, notificationPage)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // This uses the data keys only, and is skipped when a notification payload came with no
        // data title or body.
        val title = remoteMessage.data["title"] ?: ""
        val body = remoteMessage.data["body"] ?: ""
        val pageNavigate = remoteMessage.data["pageNavigate"]
        val planId = remoteMessage.data["planId"]

        "PlanId: $planId".logDebug(tag = "Notification")

        // A data-only message is posted here even when its title and body are both empty, because
        // a null notification payload alone satisfies the condition.
        if (remoteMessage.notification == null || title.isNotEmpty() || body.isNotEmpty()) {
            showPlanNotification(title, body, pageNavigate, planId)
        }

        // Storage runs whether or not either notification was posted; storeMessage itself ignores
        // messages that carry a notification payload.
        storeMessage(remoteMessage)
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        "onNewToken() called with: newToken = $newToken".logDebug("NimbusMessaging")
    }

    /**
     * From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is combined with
     * FLAG_ONE_SHOT and the intent fires once. Older versions use FLAG_UPDATE_CURRENT, which
     * replaces the extras of an existing PendingIntent with the same request code and intent. The
     * notificationId is the request code, so distinct ids give distinct PendingIntents.
     */
    fun createActivityPendingIntent(context: Context, notificationId: Int, intent: Intent): PendingIntent {
        val activityPendingIntent: PendingIntent
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            activityPendingIntent =
                PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT)!!
        } else activityPendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        return activityPendingIntent
    }

    fun storeMessage(remoteMessage: RemoteMessage) {
        if (remoteMessage.notification != null) {
            // If the message received here it means, it is a notification. Already handled.
            return
        }
        val title = remoteMessage.data["title"]
        val body = remoteMessage.data["body"]
        val pageNavigate = remoteMessage.data["pageNavigate"]
        // A missing msisdn becomes an empty string, which the next check treats as no user, so
        // nothing is stored or counted.
        val msisdn = PreferenceManager.getUserMsisdn() ?: ""

        if (msisdn.isEmpty()) {
            return
        }

        val timestamp = System.currentTimeMillis()

        // Normalises planId so that an absent key and an empty value are both stored as an empty
        // string.
        val planId = if (remoteMessage.data["planId"] != null) {
            if (remoteMessage.data["planId"]!!.isNotEmpty())
                remoteMessage.data["planId"] as String else ""
        } else ""

        // The insert comes before the trim so that the new row is included when trimToLimit runs
        // for this msisdn.
        NotificationDatabase(application).apply {
            insert(NotificationEntity(msisdn, title, body, pageNavigate, timestamp, false, "", "", "", planId))
            trimToLimit(msisdn)
        }
        PreferenceManager.incrementNotifCount(msisdn)
    }

    fun showNotification(title: String, body: String, pageNavigate: String) {
        try {
            // The current time truncated to its low 32 bits serves as both the notification id and
            // the PendingIntent request code; for example, 4294967396 ms becomes 100. Two messages
            // in the same millisecond share an id, and the later one replaces the earlier
            // notification.
            val rand = System.currentTimeMillis().toInt()
            val intent = Intent(this, SplashActivity::class.java).apply {
                if (pageNavigate.isNotEmpty()) putExtra("pageNavigate", pageNavigate)
            }
            val activityPendingIntent = createActivityPendingIntent(this, rand, intent)
            // Unlike showPlanNotification, this path has no POST_NOTIFICATIONS check, uses
            // PRIORITY_MAX, and leaves the notification in place after it is tapped.
            val notification = NotificationCompat.Builder(this, "myairtel-01")
                .setSmallIcon(R.mipmap.ic_app_notification_icon)
                .setWhen(System.currentTimeMillis() + 100)
                .setContentTitle(title)
                .setContentText(body)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(activityPendingIntent)
                .setAutoCancel(false)
            val notificationManager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not change its importance, so
                // calls here and in showPlanNotification keep one channel. Only the name and
                // description can be updated, and whichever method ran last sets the description.
                val notificationChannel = NotificationChannel("myairtel-01", "nimbusapp",
                    /*importance*/NotificationManager.IMPORTANCE_HIGH).apply {
                    description = "Nimbus Go General Notifications"
                }
                notificationManager.createNotificationChannel(notificationChannel)
            }

            notificationManager.notify(rand, notification.build())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun showPlanNotification(title: String, body: String, pageNavigate: String?, planId: String?) {
        // Returns without posting when NotificationPermissionChecker reports that the permission
        // is required and POST_NOTIFICATIONS has not been granted.
        if (NotificationPermissionChecker.isPermissionRequired() && !isPermissionGranted(this, Manifest.permission.POST_NOTIFICATIONS)) {
            return
        }

        try {
            val rand = System.currentTimeMillis().toInt()
            val intent = Intent(this, SplashActivity::class.java).apply {
                // Extras are added only for non-null, non-empty values, so SplashActivity sees no
                // key rather than an empty one.
                if (!pageNavigate.isNullOrEmpty()) putExtra("pageNavigate", pageNavigate)
                if (!planId.isNullOrEmpty()) putExtra("planId", planId)
            }
            val activityPendingIntent = createActivityPendingIntent(this, rand, intent)
            val notification = NotificationCompat.Builder(this, "myairtel-01")
                .setSmallIcon(R.mipmap.ic_app_notification_icon)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(body)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(activityPendingIntent)
                .setAutoCancel(true)
            val notificationManager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel("myairtel-01", "nimbusapp",
                    /*importance*/NotificationManager.IMPORTANCE_HIGH).apply {
                    description = "Nimbus Notifications"
                }
                notificationManager.createNotificationChannel(notificationChannel)
            }
            // Any exception while building or posting is printed and swallowed, so a failure here
            // never stops storeMessage from running afterwards.
            notificationManager.notify(rand, notification.build())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    companion object
}
