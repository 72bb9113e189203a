/*
 * Shows the notification list screen. It asks the view model to load notifications once, then
 * watches its notifications state and redraws whenever a new value arrives. While that state is
 * null the body stays blank. An empty list shows an empty-state view, and a non-empty list shows
 * the items with handlers for reading, opening and hiding them. The top bar offers
 * mark-all-as-read only when the list has entries.
 */
package com.evnorex.robi_airtel_super_app.ui.features.notification

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.CustomerServiceClickHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
fun NotificationScreen(viewModel: NotificationViewModel = hiltViewModel()) {
    val navController = rootNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so values
    // emitted in the background are picked up when the screen returns.
    val notifications by viewModel.notifications.collectAsStateWithLifecycle()

    // Keyed on Unit, the load runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.getAllNotifications()
    }

    // Restarts whenever the list value changes and prints each id with its read flag to standard
    // output.
    LaunchedEffect(notifications) {
        notifications?.forEach {
            println("${it.id} ${it.isRead}")
        }
    }

    Scaffold(
        topBar = {
            com.evnorex.robi_airtel_super_app.ui.components.TopAppBar(
                title = stringResource(R.string.robi_live_feed),
                backgroundPainter = TopAppBars.backgroundPainter(),
                actions = {
                    if (notifications?.isNotEmpty() == true) {
                        Text(
                            text = stringResource(R.string.mark_as_all_as_read),
                            modifier = Modifier.debouncedClickable {
                                viewModel.markAsAllRead()
                            },
                            color = if (isDarkTheme()) colorResource(R.color.primary) else colorResource(
                                R.color.primary
                            ),
                            style = MaterialTheme.typography.textSmLight
                        )
                    }
                }
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
    ) { contentPadding ->
        notifications?.let {

            // Because of the let, the empty state appears only for a loaded list with no entries,
            // not during the initial load.
            if (it.isEmpty()) {
                EmptyNotificationContent(
                    modifier = Modifier
                        .padding(contentPadding)
                        .padding(horizontal = 16.dp),
                ) {
                    // The empty-state action leaves this screen by popping the root back stack.
                    navController.popBackStack()
                }
            } else {
                // The two NotificationActionHandler instances wrap the same view model and differ
                // only in their second argument, markAsRead against markAsRead + 1. Opening an
                // item goes through CustomerServiceClickHandler with caseId 1.
                NotificationContent(
                    modifier = Modifier
                        .padding(contentPadding)
                        .padding(horizontal = 16.dp)
                        .safeDrawingPadding(),
                    notificationUiModels = it,
                    markAsRead = NotificationActionHandler(viewModel, markAsRead),
                    goToDescription = CustomerServiceClickHandler(
                        navController = navController,
                        uriHandler = uriHandler,
                        context = context,
                        caseId = 1
                    ),
                    hideNotification = NotificationActionHandler(viewModel, markAsRead + 1)
                )
            }

        }

    }
}
