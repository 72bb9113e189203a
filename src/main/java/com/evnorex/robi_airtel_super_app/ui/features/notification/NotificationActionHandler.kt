/*
 * Works as a function object that applies one fixed action to a notification item, passing either
 * a read-state change or a removal to NotificationViewModel.
 */
package com.evnorex.robi_airtel_super_app.ui.features.notification

import com.evnorex.robi_airtel_super_app.ui.features.notification.component.NotificationUiModel

const val markAsRead = 0

class NotificationActionHandler(
    private val viewModel: NotificationViewModel,
    private val action: Int
) : (NotificationUiModel) -> Unit {

    override fun invoke(item: NotificationUiModel) {
        when (action) {
            // Toggles the read state
            markAsRead -> {
                viewModel.markNotificationAs(
                    id = item.id,
                    isRead = if (item.isRead == 0) 1 else 0
                )
            }

            // Any other action removes the notification
            else -> {
                viewModel.removeNotification(id = item.id)
            }
        }
    }
}
