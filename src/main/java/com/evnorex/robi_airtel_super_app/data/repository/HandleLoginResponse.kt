/*
 * Forwards a login response to proceedAfterPreconditions as HE_TOKEN_REFRESH, which stops a prior
 * LoggedIn state from flagging a relogin.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.domain.model.LoginTypes

internal suspend fun AuthRepositoryImpl.handleLoginResponse(response: LoginResponse) {
    proceedAfterPreconditions(response, LoginTypes.HE_TOKEN_REFRESH)
}
