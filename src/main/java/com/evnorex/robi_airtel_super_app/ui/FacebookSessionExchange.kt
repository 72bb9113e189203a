/*
 * Passes the Facebook access token from a login result to the repository's social login OTP
 * request and returns its nullable response.
 */
package com.evnorex.robi_airtel_super_app.ui

import com.facebook.login.LoginResult
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.SocialLoginResponse

class FacebookSessionExchange(
    private val model: LoginViewModel,
    private val result: LoginResult,
) {

    suspend fun run(): SocialLoginResponse? {
        return model.mainRepository.requestSocialLoginOtp(result.accessToken.token)
    }
}
