/*
 * Completes a login by launching a coroutine on the given scope that builds the next
 * LoginSessionStates from the response and the previous state, then writes it to loginState. This
 * function does not wait for that coroutine. Meanwhile, a response that needs the first-login flow
 * is returned unsaved, and any other response goes through saveRequiredAuthData.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.SocialLoginResponse
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.domain.model.LoginTypes
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun AuthRepositoryImpl.proceedAfterPreconditionsBody(scope: CoroutineScope, response: LoginResponse, loginTypes: LoginTypes): LoginResponse? {
    logMessage(response, "LOGIN_RESPONSE")
    // update the session state
    scope.launch {
        val previousState = loginState.value
        // Relogin flag: kept from a LoggedIn state unless this is HE_TOKEN_REFRESH, taken from a
        // LoggedOut state's userRequestedLogout, and otherwise false.
        val logoutRequested = when (previousState) {
            is LoginSessionStates.LoggedIn -> {
                if(loginTypes == LoginTypes.HE_TOKEN_REFRESH) false else previousState.isUserRelogin
            }

            is LoginSessionStates.LoggedOut ->
                previousState.userRequestedLogout

            else -> false
        }

        // The null token is checked first, so a tokenless response becomes UnlinkedSocialLogin
        // even if it needs the first-login flow. A response that is not a SocialLoginResponse
        // gives UnlinkedSocialLogin(null).
        val sessionState = when {
            response.token == null ->
                LoginSessionStates.UnlinkedSocialLogin(response as? SocialLoginResponse)

            needsFirstLoginFlow(response) ->
                LoginSessionStates.NotRegistered(response)

            else -> LoginSessionStates.LoggedIn(
                firstNameMissing = needsFirstLoginFlow(response),
                isChildAccount = response.isChildAccount == true,
                loginType = loginTypes,
                isUserRelogin = logoutRequested
            )
        }
        Logger.t("NEW_SESSION").d(sessionState)
        loginState.value = sessionState
    }

    //if a new user then return...
    if(needsFirstLoginFlow(response))return response

   return saveRequiredAuthData(response)
}
