/*
 * Runs LoginViewModelSendPhoneLoginOtp11 through the view model's wrapWithLoadingState with the
 * OtpLogin state and returns whatever that call yields.
 */
package com.evnorex.robi_airtel_super_app.ui

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse

internal class LoginViewModelSendPhoneLoginOtp1(
    private val viewModel: LoginViewModel,
    private val phoneNumber: String
) : suspend () -> SendOtpResponse? {
    override suspend operator fun invoke(): SendOtpResponse? {
        return viewModel.wrapWithLoadingState(
            LoginLoadingStates.OtpLogin,
            LoginViewModelSendPhoneLoginOtp11(viewModel, phoneNumber)
        )
    }
}
