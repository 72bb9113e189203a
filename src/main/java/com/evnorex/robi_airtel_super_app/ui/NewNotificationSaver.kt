/*
 * Stores one given notification entity through the view model's local notification repository,
 * suspending until addNotification returns.
 */
package com.evnorex.robi_airtel_super_app.ui

import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationEntity

class NewNotificationSaver(
    private val model: LoginViewModel,
    private val notificationEntity: NotificationEntity,
) {

    suspend fun run() {
        model.notificationLocalRepository.addNotification(notificationEntity)
    }
}
