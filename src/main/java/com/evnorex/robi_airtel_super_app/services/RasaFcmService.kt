/*
 * Handles FCM token refreshes and incoming messages. onMessageReceived takes its text from the
 * notification payload first and the data map second, builds one NotificationEntity, and tries to
 * post it through showNotification. It then enqueues a one-off SaveNotificationWorker carrying the
 * entity as JSON. The save is enqueued even when showNotification returns early because
 * notifications are disabled.
 */
package com.evnorex.robi_airtel_super_app.services

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationEntity
import com.evnorex.robi_airtel_super_app.ui.SplashActivity
import com.evnorex.robi_airtel_super_app.work_manager.SaveNotificationWorker
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * Receives FCM pushes. A message with a title and a body is shown as a notification that opens the
 * splash with its link (`type`/`url` extras) and is saved to the in-app inbox by
 * SaveNotificationWorker. The data keys are the inbox row's field names.
 */
@AndroidEntryPoint
class RasaFcmService : Hilt_RasaFcmService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Each refreshed token is passed on to MoEngage as well as to the base class.
        MoEFireBaseHelper.getInstance().passPushToken(applicationContext, token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        val title = message.notification?.title ?: data["title"].orEmpty()
        val description = message.notification?.body ?: data["description"].orEmpty()
        // A message that lacks either a title or a description is neither shown nor saved. This
        // includes data-only pushes without those keys.
        if (title.isEmpty() || description.isEmpty()) return

        val linkType = data["linkType"]
        val link = data["link"]
        // If expiredAt is not a whole number (for example "soon"), toLongOrNull gives null instead
        // of an error. The image URL from the notification payload wins over data["image"].
        val entity = NotificationEntity(
            id = 0,
            title = title,
            description = description,
            // The inbox keeps dates in epoch seconds.
            date = System.currentTimeMillis() / 1000,
            isRead = 0,
            expiredAt = data["expiredAt"]?.toLongOrNull(),
            buttonText = data["buttonText"].orEmpty(),
            linkType = linkType,
            link = link,
            image = message.notification?.imageUrl?.toString() ?: data["image"]
        )

        showNotification(entity)

        // The entity goes into the work request as one JSON string under "data", because
        // WorkManager input Data holds only primitives and strings.
        WorkManager.getInstance(applicationContext).enqueue(
            OneTimeWorkRequestBuilder<SaveNotificationWorker>()
                .setInputData(workDataOf("data" to Gson().toJson(entity)))
                .build()
        )
    }

    private fun showNotification(entity: NotificationEntity) {
        // Channel setup runs before the permission check, so it happens even when posting is
        // skipped. The builder below posts on MoEPushHelper.CHANNEL_ID.
        MoEPushHelper.getInstance().setUpNotificationChannels(applicationContext)
        // Without the permission answer granted (API 33+), posting is skipped.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) return

        val intent = Intent(this, SplashActivity::class.java).apply {
            // NEW_TASK is required to start an activity from a service context. CLEAR_TOP brings
            // an existing SplashActivity forward and drops the activities above it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("type", entity.linkType)
            putExtra("url", entity.link)
        }
        // Keeps the low 31 bits of the epoch-second date as a non-negative Int; for example, a
        // date of 1_000_000 gives 1_000_000. Two pushes in the same second share this code.
        // Because of FLAG_UPDATE_CURRENT, the second replaces the first PendingIntent's extras,
        // and with the same notify id it also replaces the first notification.
        val requestCode = (entity.date and 0x7fffffff).toInt()
        // From API 31, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is set
        // explicitly.
        val pendingIntent = PendingIntent.getActivity(
            this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(this, MoEPushHelper.CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_logo)
            .setContentTitle(entity.title)
            .setContentText(entity.description)
            .setStyle(NotificationCompat.BigTextStyle().bigText(entity.description))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        try {
            // The notification id equals the request code, so a later post in the same second
            // replaces this one.
            NotificationManagerCompat.from(this).notify(requestCode, notification)
        } catch (e: SecurityException) {
            // The permission was revoked between the check and the post.
        }
    }
}
