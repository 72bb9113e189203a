/*
 * Sends an OTP for social login when invoked, passing the stored request model to the view model's
 * repository and returning its possibly null response.
 */
package com.evnorex.robi_airtel_super_app.ui

import com.evnorex.robi_airtel_super_app.data.api.dto.request.login.SendOtpForSocialLoginRequestModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse

internal class LoginViewModelSendOtpForSocialLogin2(
    private val viewModel: LoginViewModel,
    private val model: SendOtpForSocialLoginRequestModel
) : suspend () -> SendOtpResponse? {
    override suspend operator fun invoke(): SendOtpResponse? {
        return viewModel.mainRepository.sendOtpForSocialLogin(model)
    }
}
