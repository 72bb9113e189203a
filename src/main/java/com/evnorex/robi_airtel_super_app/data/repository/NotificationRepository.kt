package com.evnorex.robi_airtel_super_app.data.repository

/**
 * Neither method returns data, and findNotification takes a String id rather than an Int.
 */
interface NotificationRepository {
    suspend fun loadNotifications()
    suspend fun findNotification(notificationId: String)
}
