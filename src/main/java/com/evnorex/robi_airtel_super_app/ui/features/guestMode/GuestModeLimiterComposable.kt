/*
 * Shows a guest-mode limit prompt, either as a full-screen Dialog holding a bottom-anchored
 * container or as a ModalBottomSheet, and both render the same content lambda. The user type comes
 * from a LoginViewModel taken from the host activity's store, and it picks the label and action of
 * each of the two buttons. Actions either navigate through the NavHostController or pass a login
 * or register deep-link string to the DeeplinkHandler from the composition local. Several of them
 * first clear the shared DeeplinkHandler.pendingDeepLink. Nothing is drawn while the session value
 * is null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.guestMode

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.bodyTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.sheetContainerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.titleTextColor
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.BottomSheetLikeContainer
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalDeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToGuest
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.orEmptyState

/**
 * Shared guest-mode limiter for both dialog and bottom-sheet presentation.
 * Resolves host activity and user-type state internally and keeps rendering logic in one place.
 *
 * @param controller nav controller passed to the guest-mode actions
 * @param useBottomSheet when true renders as ModalBottomSheet; false renders as Dialog
 */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GuestModeDialog(
    modifier: Modifier = Modifier,
    controller: NavHostController,
    useBottomSheet: Boolean,
) {
    // In inspection mode no view model is looked up, so loginVm stays null and the session comes
    // only from orEmptyState.
    val inPreview = LocalInspectionMode.current
    val loginVm: LoginViewModel? =
        if (inPreview) null
        else {
            // Passing the activity as viewModelStoreOwner gives the activity-scoped LoginViewModel
            // instance rather than one tied to the current navigation entry; a host that is not a
            // ComponentActivity also leaves loginVm null.
            val activity: Activity? = findActivity()
            if (activity is ComponentActivity) viewModel(viewModelStoreOwner = activity) else null
        }

    val sessionFlow = loginVm?.preferencesFlow
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and the
    // state is null when there is no view model.
    val sessionState = sessionFlow?.collectAsStateWithLifecycle()
    val session = orEmptyState(sessionState)

    val deeplinkHandler: DeeplinkHandler? = LocalDeeplinkHandler.current
    val uriHandler = LocalUriHandler.current
    val localContext = LocalContext.current
    val loginRedirectTarget = stringResource(R.string.login_deep_link)
    val registerRedirectTarget = stringResource(R.string.register_deep_link)

    // Clears the pending deep link, then navigates inside the nav graph to AuthRoute.LoginRoute;
    // the lambda is rebuilt only when controller changes.
    val openLoginScreen = remember(controller) {
        {
            DeeplinkHandler.pendingDeepLink.value = null
            controller.navigateToGuest(AuthRoute.LoginRoute)
        }
    }

    // Unlike openLoginScreen, this routes the login deep-link string through the deeplink handler;
    // with no handler in composition it only clears the pending link.
    val openLogin = remember(controller) {
        {
            DeeplinkHandler.pendingDeepLink.value = null
            deeplinkHandler?.handleDeeplink(loginRedirectTarget)
        }
    }

    // Leaves the pending deep link untouched and does nothing when no deeplink handler is
    // provided.
    val openRegister = remember(controller) {
        {
            deeplinkHandler?.handleDeeplink(registerRedirectTarget)
        }
    }

    // Built once and invoked by whichever container is chosen below, so both presentations show
    // identical content.
    val hostContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            errorLottie(Modifier.height(160.dp).width(160.dp))

            val title = stringResource(R.string.guest_limit_title, stringResource(R.string.app_name))
            val subtitle = stringResource(R.string.guest_limit_subtitle, stringResource(R.string.app_name))

            // The title is skipped when its resource resolves to blank text, while the subtitle is
            // always drawn.
            if (title.isNotBlank())
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = titleTextColor(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = bodyTextColor(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // Left button mapping: NonBrand shows the login label and opens LoginRoute, Guest
                // shows the switch label and follows the login deep link, Partner shows the
                // register label and follows the register deep link; any other value gives an
                // empty label and a click that does nothing.
                val leftCtaText = when (session.value) {
                    UserType.NonBrand -> stringResource(R.string.guest_limit_login, stringResource(R.string.app_name))
                    UserType.Guest -> stringResource(R.string.guest_limit_switch, stringResource(R.string.app_name))
                    UserType.Partner -> stringResource(R.string.guest_limit_register)
                    else -> ""
                }

                // Both buttons use weight(1f), so they split the row width equally after the 24dp
                // gap.
                SecondaryCta(
                    text = leftCtaText,
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),
                    overflow = TextOverflow.Ellipsis,
                    onClick = {
                        when (session.value) {
                            UserType.NonBrand -> openLoginScreen()
                            UserType.Guest -> openLogin()
                            UserType.Partner -> openRegister()
                            else -> Unit
                        }
                    },
                )

                // Right button mapping: for NonBrand, the switch label with the login deep link;
                // for Guest and Partner, the login label with direct navigation to LoginRoute. For
                // example, a Guest gets switch on the left via deep link and login on the right
                // via the nav controller.
                val rightCtaText = when (session.value) {
                    UserType.NonBrand -> stringResource(R.string.guest_limit_switch, stringResource(R.string.app_name))
                    UserType.Guest, UserType.Partner -> stringResource(R.string.guest_limit_login, stringResource(R.string.app_name))
                    else -> ""
                }

                PrimaryCta(
                    text = rightCtaText,
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),
                    onClick = {
                        when (session.value) {
                            UserType.NonBrand -> openLogin()
                            UserType.Guest, UserType.Partner -> openLoginScreen()
                            else -> Unit
                        }
                    },
                )
            }
        }
    }

    // The early return comes after all remembers and locals are read, so they are still set up on
    // every composition; only the container is withheld until a user type is known.
    if (session.value == null) return

    if (!useBottomSheet) {
        // Dismissing pops the current back stack entry before clearing the pending deep link;
        // usePlatformDefaultWidth = false lets the Box span the full window, so the bottom-aligned
        // container looks like a sheet.
        Dialog(
            onDismissRequest = remember(controller, deeplinkHandler) {
                {
                    controller.popBackStack()
                    DeeplinkHandler.pendingDeepLink.value = null
                }
            },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                BottomSheetLikeContainer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                ) {
                    hostContent()
                }
            }
        }
    } else {
        // Dismissing the sheet only clears the pending deep link and does not pop the back stack,
        // unlike the dialog path; skipPartiallyExpanded makes it open fully expanded.
        ModalBottomSheet(
            onDismissRequest = remember(deeplinkHandler) { { DeeplinkHandler.pendingDeepLink.value = null } },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = sheetContainerColor(),
        ) {
            hostContent()
        }
    }
}
