/*
 * Renews the login session through header enrichment. It fetches an HE token (msisdn plus token)
 * from the non-HTTPS service, submits it to the non-intercepted login endpoint, and stores the new
 * tokens unless the reply marks a first login. tryHeRefresh is the only public entry point and
 * returns as soon as the login is handled. Half a second later, on the injected scope, it hands
 * the reply to one of the two callback fields. The callbacks are read only when that delayed job
 * runs, so they must be set by then or the reply is not delivered.
 */
package com.evnorex.robi_airtel_super_app.data.api.interceptor

import com.evnorex.robi_airtel_super_app.data.api.dto.request.HeLoginSubmit
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.HEGetTokenResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.api.services.AuthApiService
import com.evnorex.robi_airtel_super_app.data.api.services.NonInterceptedAuthApiService
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class HETokenRefreshHelper(
    private val nonHttpsApiService: AuthApiService.NonHttpsApiService,
    private val nonInterceptedAuthApiService: NonInterceptedAuthApiService,
    private val networkMonitor: NetworkMonitor,
    private val authUtils: AuthUtils,
    private val preferenceStorage: PreferenceStorage,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * Called instead of onTokenRefreshed when the child-account flag differs between the stored
     * and the new login; while null, that event is skipped.
     */
    var onAccountTypeChanged: (suspend (LoginResponse) -> Unit)? = null
    /**
     * Receives every other successful refresh, including first logins whose tokens were not
     * stored.
     */
    var onTokenRefreshed: (suspend (LoginResponse) -> Unit)? = null

    /**
     * A null token reply throws, while a null login reply or null data yields null; tryHeRefresh
     * turns both outcomes into false.
     */
    private suspend fun requestHeLogin(): LoginResponse? {
        val getTokenResponse = requestHeToken()
            ?: throw Exception("Token api failed")
        val submit = HeLoginSubmit(
            getTokenResponse.msisdn,
            getTokenResponse.token
        )
        return nonInterceptedAuthApiService.requestHeLogin(null, submit)?.data
    }

    private suspend fun requestHeToken(): HEGetTokenResponse? {
        return nonHttpsApiService.requestHeToken(null)?.data
    }

    /**
     * Returns true once a login reply is obtained, before any callback runs. Returns false when
     * offline, when either request yields nothing, or on any error other than cancellation.
     */
    suspend fun tryHeRefresh(): Boolean {
        // Any exception here other than cancellation, including the token failure above, makes the
        // result false instead of propagating.
        return runCatching {
            // Checked first so that no request is sent while offline.
            if (!networkMonitor.isConnected()) return@runCatching false
            // Read before the new login is processed, so the later comparison sees the earlier
            // session.
            val oldResponse: LoginResponse? = preferenceStorage.getLoginResponse()
            val loginResponse = requestHeLogin() ?: return@runCatching false
            // first login situation , preprocess handle user information
            if (loginResponse.isFirstLogin != true) {
                // updateToken runs when isFirstLogin is false or null; a true value leaves stored
                // tokens untouched but still reports success.
                authUtils.updateToken(loginResponse)
            }
            // The job is not awaited, so tryHeRefresh returns before either callback runs, and an
            // exception thrown by a callback is outside the surrounding runCatching.
            coroutineScope.launch {
                delay(500L)
                // Only treat as account-type switch if both old and new loginResponses are non-null
                // and their isChildAccount fields are different (both must be explicitly non-null and not equal)
                val isAccountSwitch =
                    oldResponse?.isChildAccount != null && loginResponse.isChildAccount != null && oldResponse.isChildAccount != loginResponse.isChildAccount
                // Example: stored false and new true give onAccountTypeChanged, while stored null
                // with new true, or both false, give onTokenRefreshed.
                if (isAccountSwitch) {
                    onAccountTypeChanged?.invoke(loginResponse)
                } else {
                    onTokenRefreshed?.invoke(loginResponse)
                }
            }
            return@runCatching true
        }.getOrElse { if (it is CancellationException) throw it; false }
    }
}
