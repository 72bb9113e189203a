/*
 * Declares the suspend contract for stored notifications: reading them all, counting unread ones,
 * adding one, setting read state, and deleting one, several or all.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationEntity
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
interface NotificationLocalRepository {
    suspend fun getAllNotifications(): List<NotificationEntity>
    suspend fun countUnreadNotifications(): Int
    suspend fun addNotification(notification: NotificationEntity)
    /**
     * isRead is taken as an Int flag, not a Boolean.
     */
    suspend fun markNotificationAs(notificationId: Int, isRead: Int)
    suspend fun deleteNotificationById(notificationId: Int)
    suspend fun deleteMultipleNotifications(notificationIds: List<Int>)
    suspend fun deleteAllNotifications()
}
