package com.evnorex.robi_airtel_super_app.ui

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse

internal class LoginViewModelRequestOtpLoginResend2(
    private val viewModel: LoginViewModel,
    private val lastOtpSendData: SendOtpResponse?
) : suspend () -> SendOtpResponse? {
    override suspend operator fun invoke(): SendOtpResponse? {
        // With no earlier send response, a null reference id is still passed to resendOtp.
        return viewModel.mainRepository.resendOtp(lastOtpSendData?.referenceId)
    }
}
