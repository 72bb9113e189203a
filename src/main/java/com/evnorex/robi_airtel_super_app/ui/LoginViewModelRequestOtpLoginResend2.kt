package com.evnorex.robi_airtel_super_app.ui

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse

internal class LoginViewModelRequestOtpLoginResend2(
    private val viewModel: LoginViewModel,
    private val lastOtpSendData: SendOtpResponse?
) : suspend () -> SendOtpResponse? {
    override suspend operator fun invoke(): SendOtpResponse? {
        // The OTP is sent again to the number of the earlier send response.
        return viewModel.mainRepository.resendPhoneLoginOtp(lastOtpSendData?.msisdn.orEmpty())
    }
}
