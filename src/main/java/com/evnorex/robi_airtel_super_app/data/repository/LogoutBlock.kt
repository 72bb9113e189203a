/*
 * Ends the session: a user-requested logout first tries the server logout, then a LoggedOut state
 * is emitted and remember-me is set back to true.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates

internal suspend fun AuthRepositoryImpl.logoutBlock(userRequestedLogout: Boolean, tokenExpired: Boolean): Boolean {
    if (userRequestedLogout) {
        // A failed server logout is ignored; the local session is cleared regardless.
        runCatching {
            // Skips the server call when no credentials are stored.
            if (authUtils.hasCredentials()) {
                authApiService.logout()
            }
        }
    }
    loginState.emit(
        LoginSessionStates.LoggedOut(
            userRequestedLogout = userRequestedLogout,
            tokenExpired = tokenExpired
        )
    )
    setRememberMe(true)
    return true
}
