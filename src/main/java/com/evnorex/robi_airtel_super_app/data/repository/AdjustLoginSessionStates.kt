package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage

/**
 * Keeps the login-session state in step with the currently stored login info.
 *
 * - A [LoginSessionStates.LoggedIn] state that still marks the first name as missing
 *   is corrected once the stored login info shows it is no longer a first login.
 * - Otherwise `isChildAccount` on a [LoginSessionStates.LoggedIn] state is taken from
 *   the stored login info (false when there is none).
 */
internal fun adjustLoginSessionStates(
    loginSessionStates: LoginSessionStates,
    loginInfo: LoginResponse?
): LoginSessionStates {
    if (loginSessionStates is LoginSessionStates.LoggedIn && loginSessionStates.isUserRelogin) {
        logMessage(
            "Login : SessionInfoFlow :" + loginSessionStates + ". LoginInfo " + loginInfo,
            "LOGIN_FLOW_UPDATE"
        )
    }

    // Only LoggedIn states are adjusted; all others are returned as given.
    if (loginSessionStates !is LoginSessionStates.LoggedIn) {
        return loginSessionStates
    }

    // Returns early, so isChildAccount is not reconciled in this same call.
    if (loginInfo?.isFirstLogin == false && loginSessionStates.firstNameMissing) {
        return loginSessionStates.copy(firstNameMissing = false)
    }

    // A null loginInfo or a null flag gives false.
    val isChild = loginInfo?.isChildAccount == true
    // The state is copied only when no info is stored or the stored flag differs from the state.
    return if (loginInfo != null && loginInfo.isChildAccount == loginSessionStates.isChildAccount) {
        loginSessionStates
    } else {
        loginSessionStates.copy(isChildAccount = isChild)
    }
}
