/*
 * Shows a full-screen session-expired dialog whose only exit is a button that returns the user to
 * login. SessionExpiredDialog hosts two composables inside a Dialog. One clears the pending
 * default deeplink whenever the home deeplink flow reports true. The other draws a shimmer
 * background with a bottom card and a single button. The button first navigates to the login route
 * with the back stack cleared, then waits 750 ms in a coroutine before calling onDismiss.
 */
package com.evnorex.robi_airtel_super_app.ui.components


import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalDeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthRoute
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * With no handler provided, the state is null, the check below is never true, and nothing is
 * cleared.
 */
@Composable
fun HideGuestBottomSheetIfVisible() {
    val handler = LocalDeeplinkHandler.current
    // The state starts at false and follows the flow only while the lifecycle is at least STARTED,
    // so a clear can happen only after the flow emits true.
    val isGuestPopupVisible = handler?.homeDeeplinkMappedFlow?.collectAsStateWithLifecycle(initialValue = false)

    // Keyed on the collected value, so the effect reruns only when it changes: a switch from false
    // to true clears once, while a repeated true does not rerun.
    LaunchedEffect(isGuestPopupVisible?.value) {
        if (isGuestPopupVisible?.value == true) {
            // The state only exists when a handler is present
            DeeplinkHandler.clearDefaultDeeplink()
        }
    }
}

@Composable
fun LogoutDialogContent(
    onDismiss: () -> Unit,
    navController: NavHostController
) {
    // This scope belongs to this composable, so if the content leaves composition within the 750
    // ms wait, the coroutine is cancelled and onDismiss is not called.
    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .background(primaryColor(), RectangleShape)
            .fillMaxSize()
    ) {
        // The Box draws children in order, so the shimmer sits behind the card placed next.
        ShimmerPlaceholder(
            Modifier
                .fillMaxSize()
        )

        BottomSheetLikeContainer(
            modifier = Modifier.align(Alignment.BottomCenter),
            16.dp,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = stringResource(R.string.session_expired),
                    modifier = Modifier
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.titleTextStyle()
                )

                Text(
                    text = stringResource(R.string.your_session_has_ended_please_log_in_again),
                    modifier = Modifier
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.textMdMedium.copy(color = rowColor())
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // Navigation is started before the dismissal, so the login screen is already
                    // being shown while the dialog stays up for the delay.
                    PrimaryCta(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            navController.navigateOnLogout {
                                scope.launch {
                                    delay(750)
                                    onDismiss()
                                }
                            }
                        },
                        text = stringResource(R.string.back_to_login),
                    )

                }

            }
        }
    }
}

@Composable
fun SessionExpiredDialog(
    onDismiss: () -> Unit,
    navController: NavHostController
) {
    // Back presses and outside taps are ignored, so the button is the only way out; turning off
    // the platform default width lets the content's fillMaxSize cover the whole window.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // Runs alongside the content each time the dialog composes, so a true value is acted on
        // while the dialog is showing.
        HideGuestBottomSheetIfVisible()
        LogoutDialogContent(
            onDismiss = onDismiss,
            navController = navController
        )
    }
}

/** Opens the login screen with nothing left under it, then runs [afterNavigate]. */
private fun NavHostController.navigateOnLogout(afterNavigate: () -> Unit) {
    // Popping up to the graph's own id with inclusive set removes every existing entry, so back
    // from login cannot return to the screen whose session ended.
    navigate(AuthRoute.LoginRoute) { popUpTo(graph.id) { inclusive = true } }
    // Called right after navigate returns, not once the new destination has finished appearing.
    afterNavigate()
}
