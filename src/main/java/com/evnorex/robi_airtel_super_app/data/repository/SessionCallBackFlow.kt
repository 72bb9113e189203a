/*
 * Produces the stream of login-session states for a channel-backed flow. It first runs
 * parent-login pre-checks on the IO dispatcher, then, only if the token refresh succeeds, sends
 * one state built from the stored login response. Two child coroutines then run side by side: one
 * drains the auth interceptor's pending session states, hands each to the repository and forwards
 * only LoggedOut, and the other forwards every non-null repository login state. Both run until the
 * collector closes the channel.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.domain.model.LoginTypes
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

internal suspend fun ProducerScope<LoginSessionStates>.sessionCallBackFlow(
    repository: AuthRepositoryImpl
) {
    withContext(Dispatchers.IO) {
        repository.doParentLoginPreChecks()
    }
    // Only a successful token refresh emits the saved login session.
    if (repository.refreshToken()) {
        val loginInfo = repository.preferenceStorage.getLoginResponse()
        logMessage(loginInfo, "LOGIN_RESPONSE")

        // A stored response that still needs the first-login flow yields NotRegistered; otherwise
        // the session is restored as a saved-login LoggedIn, with the child flag false when there
        // is no stored response.
        var loginSessionStates: LoginSessionStates = if (repository.needsFirstLoginFlow(loginInfo)) {
            LoginSessionStates.NotRegistered(loginInfo)
        } else {
            LoginSessionStates.LoggedIn(
                repository.needsFirstLoginFlow(loginInfo),
                loginInfo?.isChildAccount == true,
                LoginTypes.SAVED_LOGIN,
                false
            )
        }
        if (loginSessionStates is LoginSessionStates.LoggedIn && loginSessionStates.isUserRelogin) {
            logMessage(
                "Login : Already Logged in :" + loginInfo,
                "LOGIN_FLOW_UPDATE"
            )
        }
        send(loginSessionStates)
    }
    val authObserveJob = launch {
        // Each state taken here is replaced with null in the interceptor, and filterNotNull skips
        // that null.
        repository.authInterceptor.sessionStates.filterNotNull().onEach { loginState ->
            repository.authInterceptor.mutableSessionStates.emit(null)
            repository.handleSessionState(loginState)

            if (loginState is LoginSessionStates.LoggedIn && loginState.isUserRelogin) {
                val loginResponse = repository.preferenceStorage.getLoginResponse()
                logMessage(
                    "Login : NOT Already Logged in :" + loginResponse,
                    "LOGIN_FLOW_UPDATE"
                )
            }
        }.collect { loginState ->
            if (loginState is LoginSessionStates.LoggedOut) {
                send(loginState)
            }
        }
    }
    val sessionObserveJob = launch {
        repository.loginState.filterNotNull().onEach { loginSessionState ->
            if (loginSessionState is LoginSessionStates.LoggedIn) {
                // A LoggedIn state also clears any pending interceptor state.
                repository.authInterceptor.mutableSessionStates.emit(null)
            }
            if (loginSessionState is LoginSessionStates.LoggedIn && loginSessionState.isUserRelogin) {
                logMessage(
                    "Login : SessionInfoFlow :" + loginSessionState,
                    "LOGIN_FLOW_UPDATE"
                )
            }
        }.collect { loginSessionState ->
            send(loginSessionState)
        }
    }
    // Suspends until the collector stops, then cancels both observers.
    awaitClose {
        authObserveJob.cancel()
        sessionObserveJob.cancel()
    }
}
