/*
 * Saves a login response and broadcasts a login event, but only when the response carries a token.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.model.LocalBroadcastEventType

internal suspend fun AuthRepositoryImpl.saveRequiredAuthData(response: LoginResponse?): LoginResponse? {
    if (response != null && response.token != null) {
        preferenceStorage.saveLoginResponse(response)
        localBroadCastUtils.triggerEvent(LocalBroadcastEventType.LOGIN_EVENT)
        return response
    }
    // A null response, or one without a token, comes back unchanged with nothing saved or
    // broadcast.
    return response
}
