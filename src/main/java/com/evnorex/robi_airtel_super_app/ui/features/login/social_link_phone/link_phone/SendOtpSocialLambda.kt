/*
 * Runs the send-OTP request for linking a phone to a social login as a suspend function object
 * that autoUserActionConsumer can consume. It builds the request from the phone state and the
 * social provider fields each time it is invoked. It yields null when there is no view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.social_link_phone.link_phone

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.data.api.dto.request.login.SendOtpForSocialLoginRequestModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.SocialLoginResponse
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel

internal class SendOtpSocialLambda(
    private val loginViewModel: LoginViewModel?,
    private val socialLoginResponse: SocialLoginResponse?,
    private val phoneState: MutableState<String>
) : suspend () -> SendOtpResponse? {
    /**
     * The request reads phoneState.value at call time, not at construction. Provider and
     * providerId are null when socialLoginResponse is null.
     */
    override suspend operator fun invoke(): SendOtpResponse? =
        loginViewModel?.sendOtpForSocialLogin(
            SendOtpForSocialLoginRequestModel(
                msisdn = phoneState.value,
                provider = socialLoginResponse?.provider,
                providerId = socialLoginResponse?.providerId
            )
        )
}
