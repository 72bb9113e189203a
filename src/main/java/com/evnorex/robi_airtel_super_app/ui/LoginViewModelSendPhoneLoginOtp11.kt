/*
 * Asks the view model's repository to send a login OTP to the stored phone number and returns its
 * nullable response.
 */
package com.evnorex.robi_airtel_super_app.ui

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse

internal class LoginViewModelSendPhoneLoginOtp11(
    private val viewModel: LoginViewModel,
    private val phoneNumber: String
) : suspend () -> SendOtpResponse? {
    override suspend operator fun invoke(): SendOtpResponse? {
        return viewModel.mainRepository.sendLoginOtp(phoneNumber)
    }
}
