package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationEntity

/**
 * Local store for notification records. Every operation suspends, so callers must run it from a
 * coroutine.
 */
interface NotificationLocalRepository {
    suspend fun getAllNotifications(): List<NotificationEntity>

    suspend fun deleteAllNotifications(): Boolean

    suspend fun getNotificationPage(page: Int, pageSize: Int): List<NotificationEntity>

    suspend fun deleteNotification(notificationId: Int): Boolean

    suspend fun insertNotification(notification: NotificationEntity): Boolean
}
