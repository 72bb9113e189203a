/*
 * Handles Firebase Cloud Messaging messages by storing data-only ones in NotificationDatabase and
 * then attempting to post a system notification for every message. onMessageReceived records the
 * service as appContext, then calls storeMessage and handleMessage in that order.
 * showRemoteNotification reads appContext with a non-null assertion, so it relies on that
 * assignment having happened first. storeMessage and handleMessage resolve a page name and plan id
 * from the data map using the same key priority. handleMessage passes these to
 * showRemoteNotification, which adds them as extras on an intent to SplashActivity.
 */
package net.solroza.airtelsc.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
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
import net.solroza.airtelsc.utils.PreferenceManager

class FcmService : FirebaseMessagingService() {

    companion object {
        const val SIZE_LIMIT = 8

        /**
         * Computed once when the companion object is initialised; API 33 is where
         * POST_NOTIFICATIONS became a runtime permission.
         */
        val IS_ANDROID_13_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    private var appContext: Context? = null

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        "onMessageReceived() called".logDebug("FcmService")
        appContext = this
        storeMessage(message)
        handleMessage(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        "onNewToken() called".logDebug()
    }

    /**
     * Uses an immutable one-shot PendingIntent from API 31 and FLAG_UPDATE_CURRENT below that; the
     * notificationId doubles as the request code.
     */
    fun createActivityPendingIntent(context: Context, notificationId: Int, intent: Intent): PendingIntent {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT)!!
        } else PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun storeMessage(remoteMessage: RemoteMessage) {
        if (remoteMessage.notification != null) {
            // If the message received here it means, it is a notification. Already handled.
            return
        }
        val title = remoteMessage.data["title"] ?: ""
        val body = remoteMessage.data["body"] ?: ""
        val pageNavigate: String
        var planId = ""
        // An explicit pageNavigate wins, then easy_plan_pack_purchase, then
        // easy_plan_gift_pack_purchase. For example, data {easy_plan_gift_pack_purchase: "G1"}
        // stores page "easy_plan_gift_pack_purchase" with plan id "G1". With none of these keys,
        // both the page and the plan id are empty.
        if (remoteMessage.data.containsKey("pageNavigate")) {
            pageNavigate = remoteMessage.data["pageNavigate"] ?: ""
            planId = remoteMessage.data["planId"] ?: ""
        } else if (remoteMessage.data.containsKey("easy_plan_pack_purchase")) {
            pageNavigate = "easy_plan_pack_purchase"
            planId = remoteMessage.data["easy_plan_pack_purchase"] ?: ""
        } else if (remoteMessage.data.containsKey("easy_plan_gift_pack_purchase")) {
            pageNavigate = "easy_plan_gift_pack_purchase"
            planId = remoteMessage.data["easy_plan_gift_pack_purchase"] ?: ""
        } else pageNavigate = ""
        // The msisdn is passed on exactly as returned, with no emptiness check here, to the
        // entity, trimToLimit and incrementNotifCount.
        val userMsisdn = PreferenceManager.getUserMsisdn()
        val timestamp = System.currentTimeMillis()

        NotificationDatabase(application).apply {
            insert(NotificationEntity(userMsisdn, title, body, pageNavigate, timestamp, false, "", "", "", planId))
            trimToLimit(userMsisdn)
        }
        PreferenceManager.incrementNotifCount(userMsisdn)
    }

    fun showRemoteNotification(title: String, body: String, details: String, pageNavigate: String, planId: String) {
        "showRemoteNotification() called".logDebug("FcmService")
        // Below API 33 no runtime grant is needed, so the check is skipped; on 33 and later,
        // nothing is posted without the grant.
        if (IS_ANDROID_13_OR_LATER) {
            if (!isPermissionGranted(this, Manifest.permission.POST_NOTIFICATIONS)) return
        }
        val notificationManager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("myairtel-01", "nimbusapp",
                /*importance*/NotificationManager.IMPORTANCE_HIGH).apply {
                description = "Nimbus"
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val intent = Intent(applicationContext, SplashActivity::class.java).apply {
            if (pageNavigate.isNotEmpty()) putExtra("pageNavigate", pageNavigate)
            if (planId.isNotEmpty()) putExtra("planId", planId)
        }
        // appContext!! throws if onMessageReceived has not run first; by default the expanded view
        // shows the body through BigTextStyle.
        val notification = NotificationCompat.Builder(applicationContext, "myairtel-01")
            .setSmallIcon(R.mipmap.ic_app_notification_icon)
            .setColor(ContextCompat.getColor(appContext!!, R.color.colorPrimary))
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(createActivityPendingIntent(this, System.currentTimeMillis().toInt(), intent))
            .setAutoCancel(true)
        try {
            // Non-empty details replace the body as the expanded text, while the collapsed text
            // stays the body. A failure while setting the style or the sound is printed, and the
            // notification is still posted.
            if (details.isNotEmpty()) notification.setStyle(NotificationCompat.BigTextStyle().bigText(details))
            notification.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // A fresh currentTimeMillis call truncated to Int, so this id may differ from the
        // PendingIntent request code above. Unlike the other posting paths, an exception here is
        // not caught and propagates out of onMessageReceived.
        notificationManager.notify(System.currentTimeMillis().toInt(), notification.build())
    }

    fun handleMessage(message: RemoteMessage) {
        val notification = message.notification
        // The notification payload takes precedence; a null payload, or a null title or body
        // within it, falls back to the data keys and then to an empty string. No emptiness check
        // blocks posting.
        val title = notification?.title ?: (message.data["title"] ?: "")
        val body = notification?.body ?: (message.data["body"] ?: "")
        val details = message.data["details"] ?: ""
        val pageNavigate: String
        var planId = ""
        // Without pageNavigate, the purchase key itself names the page and carries the plan id
        if (message.data.containsKey("pageNavigate")) {
            pageNavigate = message.data["pageNavigate"] ?: ""
            planId = message.data["planId"] ?: ""
        } else if (message.data.containsKey("easy_plan_pack_purchase")) {
            pageNavigate = "easy_plan_pack_purchase"
            planId = message.data["easy_plan_pack_purchase"] ?: ""
        } else if (message.data.containsKey("easy_plan_gift_pack_purchase")) {
            pageNavigate = "easy_plan_gift_pack_purchase"
            planId = message.data["easy_plan_gift_pack_purchase"] ?: ""
        } else pageNavigate = ""
        showRemoteNotification(title, body, details, pageNavigate, planId)
    }
}
