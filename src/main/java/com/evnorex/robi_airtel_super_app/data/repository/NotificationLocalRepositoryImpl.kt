/*
 * Wraps the notification DAO for local storage and runs every call on the injected IO dispatcher
 * through withContext, so callers can use these suspend functions from any coroutine. Each method
 * forwards to one DAO call and returns its result unchanged, except the unread count, which is
 * computed here.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationEntity
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Singleton
class NotificationLocalRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val notificationDao: NotificationDao

) : NotificationLocalRepository {
    override suspend fun getAllNotifications(): List<NotificationEntity> {
        return withContext(ioDispatcher){
            notificationDao.getAllNotifications()
        }
    }

    /**
     * The active rows are loaded first and then counted in memory, and only isRead == 0 counts as
     * unread: rows 0, 1, 0 give 2. The count can differ from the size of getAllNotifications.
     */
    override suspend fun countUnreadNotifications(): Int {
        return withContext(ioDispatcher){
            // Unread among the notifications that have not expired.
            notificationDao.getActiveNotifications().count { it.isRead == 0 }
        }
    }

    override suspend fun addNotification(notification: NotificationEntity) {
        withContext(ioDispatcher){
            notificationDao.insert(notification)
        }
    }

    /**
     * isRead is passed through as a raw Int, and countUnreadNotifications treats only 0 as unread.
     */
    override suspend fun markNotificationAs(notificationId: Int, isRead: Int) {
        withContext(ioDispatcher){
            notificationDao.updateReadStatus(notificationId, isRead)
        }
    }

    override suspend fun deleteNotificationById(notificationId: Int) {
        withContext(ioDispatcher){
            notificationDao.deleteById(notificationId)
        }
    }

    override suspend fun deleteMultipleNotifications(notificationIds: List<Int>) {
        withContext(ioDispatcher){
            notificationDao.deleteByIds(notificationIds)
        }
    }

    override suspend fun deleteAllNotifications() {
        withContext(ioDispatcher){
            notificationDao.deleteAll()
        }
    }
}
