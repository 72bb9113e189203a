/*
 * Maps a login session state to an action: a logged-out state starts a logout, a re-login is only
 * logged, and every other state does nothing.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage

internal suspend fun AuthRepositoryImpl.handleSessionState(states: LoginSessionStates) {
    when (states) {
        is LoginSessionStates.LoggedOut -> {
            // Marks the logout as not user-requested and passes on the state's token-expiry flag
            // unchanged.
            requestLogout(userRequestedLogout = false, tokenExpired = states.tokenExpired)
        }

        is LoginSessionStates.LoggedIn -> {
            if (states.isUserRelogin) {
                logMessage("Login : AuthInterceptor :$states", "LOGIN_FLOW_UPDATE")
            }
        }

        else -> Unit
    }
}
