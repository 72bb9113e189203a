/*
 * Navigates the app in response to changes in the login session. It collects loginSessionFlow, and
 * for each state it checks the current route before choosing a navigation step. Because
 * collectLatest is used, a new session state cancels any handling still in progress for the
 * previous one. The effect is keyed on navController and loginViewModel, so it restarts if either
 * changes. An expired token does not navigate directly; it sets a flag that shows
 * SessionExpiredDialog, and the dialog's dismiss callback clears that flag.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.SessionExpiredDialog
import com.evnorex.robi_airtel_super_app.ui.navigation.GuestRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateReplacing
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToGuest
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isCurrentRoute
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

/**
 * Invisible Composable Function to handle App Session wise Nav
 */
@Composable
fun SessionWiseNavHandler(
    navController: NavHostController,
    loginViewModel: LoginViewModel
) {
    // Survives recomposition but is kept only while this composable stays in composition.
    var showSessionExpireDialog by remember { mutableStateOf(false) }


    LaunchedEffect(navController, loginViewModel) {


        loginViewModel.loginSessionFlow.collectLatest { sessionState ->

            val curRoute = navController.currentBackStackEntryFlow.first()?.destination?.route
            val homeRoute = RootRoute.HomeRoute
            // This is computed once per state, before the when, and is used only by the LoggedIn
            // branch.
            val isNotHome = !homeRoute.isCurrentRoute(navController)

            when (sessionState) {
                is LoginSessionStates.LoggedIn -> {
                    // A missing first name takes priority over all other LoggedIn handling. The
                    // user is sent to AddNameRoute unless they are already on it.
                    if (sessionState.firstNameMissing && !AuthRoute.AddNameRoute.isCurrentRoute(navController = navController)) {
                        navController.navigateReplacing(AuthRoute.AddNameRoute)
                    } else {
                        // This is true when the user is on a registered guest-mode route other
                        // than home, meaning a guest has just logged in. They are then sent home.
                        val isGuestToRegisteredUser = GuestRoute.isRegistered(curRoute) && isNotHome
                        logMessage(isGuestToRegisteredUser, "NAV_DEBUG_GUEST")
                        if (isGuestToRegisteredUser) {
                            navController.navigateToGuest(homeRoute)
                        } else {
                            logMessage(sessionState.isUserRelogin, "NAV_DEBUG_RELOGIN")
                            // Outside the guest case, only a relogin navigates home. An ordinary
                            // LoggedIn state with a name leaves navigation unchanged.
                            if (sessionState.isUserRelogin) {
                                navController.navigateToGuest(homeRoute)
                            }
                        }
                    }

                }

                is LoginSessionStates.LoggedOut -> {
                    // The dialog appears only for an expiry the user did not request, and only
                    // when they are on neither GuestHomeRoute nor LoginRoute.
                    if (sessionState.tokenExpired && !sessionState.userRequestedLogout) {
                        when {
                            !AuthRoute.GuestHomeRoute.isCurrentRoute(navController) && !AuthRoute.LoginRoute.isCurrentRoute(
                                navController
                            ) -> {
                                showSessionExpireDialog = true
                            }
                        }
                    } else {
                        // This is false only when all three hold: the user is on MoreMenuRoute,
                        // the stored user type is Guest, and logout was not requested. In that
                        // case the user stays put. For example, a logout the user requested on
                        // MoreMenuRoute gives true.
                        val isLogoutFromRegisterUser = !(RootRoute.MoreMenuRoute.isCurrentRoute(
                            navController
                        ) && loginViewModel.preferencesFlow.value == UserType.Guest && !sessionState.userRequestedLogout)
                        if (isLogoutFromRegisterUser) {
                            val guestHomeRoute = AuthRoute.GuestHomeRoute
                            val shouldNav = !guestHomeRoute.isCurrentRoute(navController)
                            if (shouldNav) {
                                // A route registered for guest mode stays usable after logout, so
                                // no redirect is made from it.
                                val isGuestModeRoute = GuestRoute.isRegistered(curRoute)
                                if (!isGuestModeRoute) {
                                    navController.navigateReplacing(guestHomeRoute)
                                }
                            }
                        }

                    }
                }

                is LoginSessionStates.UnlinkedSocialLogin -> {
                    // When there is no social login response, no navigation happens.
                    sessionState.socialLoginResponse?.let {
                        navController.navigateReplacing(
                            AuthRoute.LinkPhoneRoute(
                                it
                            )
                        )
                    }

                }

                is LoginSessionStates.NotRegistered -> {
                    val addNameRoute = AuthRoute.AddNameRoute
                    val onAddNameRoute = addNameRoute.isCurrentRoute(navController)
                    if (!onAddNameRoute) {
                        navController.navigateReplacing(addNameRoute)
                    }
                }

                // A null session state is ignored.
                null -> {
                    //do nothing
                }
            }
        }
    }
    // The dialog's callback resets the flag, which removes the dialog on the next recomposition.
    if (showSessionExpireDialog) {
        SessionExpiredDialog({ showSessionExpireDialog = false }, navController)
    }
}
