/*
 * Renders the notification list as a lazy column with one NotificationItemUi per model. Each item
 * gets the same three callbacks unchanged, so the caller decides what each action does. The
 * caller's modifier sets the list's bounds.
 */
package com.evnorex.robi_airtel_super_app.ui.features.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.features.notification.component.NotificationUiModel
import com.evnorex.robi_airtel_super_app.ui.features.notification.component.NotificationItemUi

@Composable
fun NotificationContent(
    modifier: Modifier,
    notificationUiModels: List<NotificationUiModel>,
    markAsRead: (NotificationUiModel) -> Unit,
    goToDescription: (NotificationUiModel) -> Unit,
    hideNotification: (NotificationUiModel) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The leading spacer is itself an item, so spacedBy adds a gap after it. The first
        // notification therefore starts 40 dp below the top: 20 for the spacer plus the 20 dp gap.
        item {
            Spacer(modifier = Modifier.size(20.dp))
        }
        items(notificationUiModels) { model ->
            NotificationItemUi(
                model,
                0,
                markAsRead,
                goToDescription,
                hideNotification,
            )
        }
    }
}
