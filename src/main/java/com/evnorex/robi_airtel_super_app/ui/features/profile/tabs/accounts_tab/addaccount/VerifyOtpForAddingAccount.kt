/*
 * Sends the entered OTP for a new account to the view model's account repository, with the phone
 * number and the reference id from the earlier send-OTP response, and returns the repository's
 * result.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.add.VerifyOtpResponseForAddingAccount
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AddAccountViewModel

suspend fun verifyOtpForAddingAccount(viewModel: AddAccountViewModel, sendOtpData: SendOtpResponse?, phoneNumber: String, otp: String): VerifyOtpResponseForAddingAccount? {
    // If sendOtpData or its referenceId is null, the request goes out with an empty reference id.
    return viewModel.accountRepository.verifyOtpForAddingNewAccount(referenceId = sendOtpData?.referenceId ?: "", phoneNumber = phoneNumber, otp = otp)
}
