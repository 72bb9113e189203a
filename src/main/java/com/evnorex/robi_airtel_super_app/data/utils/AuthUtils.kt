/*
 * Keeps the signed-in user's login state, reading it from PreferenceStorage and holding the latest
 * accepted credentials in an atomic reference. The read methods query preferences on every call
 * and never consult credentialsRef. updateToken writes to both the reference and preferences.
 * handleNewToken announces a login event afterwards through the injected coroutine scope.
 */
package com.evnorex.robi_airtel_super_app.data.utils

import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.model.AuthCredentials
import com.evnorex.robi_airtel_super_app.data.model.LocalBroadcastEventType
import com.evnorex.robi_airtel_super_app.data.model.LocalEventDetails
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.di.MainDispatcher
import com.evnorex.robi_airtel_super_app.gen_utils.LocalBroadCastUtils

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class AuthUtils @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    private val localBroadCastUtils: LocalBroadCastUtils,
    private val coroutineScope: CoroutineScope,
    @MainDispatcher mainDispatcher: CoroutineDispatcher
) {
    /**
     * Written only by updateToken, which sets it to null when a response's token is rejected.
     */
    internal val credentialsRef = AtomicReference<AuthCredentials?>()

    fun getStoredCredentials(): AuthCredentials? {
       return preferenceStorage.getLoginResponse()?.token
    }

    /** The stored login (token and user type), or null when nobody is signed in. */
    fun getUser(): LoginResponse? = preferenceStorage.getLoginResponse()

    /**
     * True only when a token exists and the user type is Guest, so a stored guest login without a
     * token counts as not a guest.
     */
    fun isGuestUser(): Boolean {
        val response = preferenceStorage.getLoginResponse()
        return response?.token != null && response.userType == UserType.Guest
    }

    fun hasCredentials(): Boolean {
        return getStoredCredentials() != null
    }

    fun updateToken(loginResponse: LoginResponse) {
        // Only tokens with both access and refresh token are kept and persisted
        credentialsRef.getAndSet(
            loginResponse.token?.takeIf {
                // Only a token with a non-blank access token and a non-blank refresh token is
                // accepted. Otherwise the reference becomes null and nothing is saved, so the
                // previously persisted login stays in preferences.
                !it.accessToken.isNullOrBlank() && !it.refreshToken.isNullOrBlank()
            }?.also {
                preferenceStorage.saveLoginResponse(loginResponse)
            }
        )
    }

    fun handleNewToken() {
        coroutineScope.launch {
            // The call returns at once, and the LOGIN_EVENT flow gets a new LocalEventDetails
            // about 50 ms later.
            delay(50)
            localBroadCastUtils.getEventFlow(LocalBroadcastEventType.LOGIN_EVENT).value = LocalEventDetails()
        }
    }

}
