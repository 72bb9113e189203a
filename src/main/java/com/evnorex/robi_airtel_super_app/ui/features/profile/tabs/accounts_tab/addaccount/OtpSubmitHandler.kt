/*
 * Adapts a callback that takes a phone number, an OTP and an optional send-OTP response into an
 * action bound on an AutoUserActionConsumer. Each call hands the consumer a block that runs
 * verifyOtpForAddingAccount with the captured view model and these three values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount

import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.add.VerifyOtpResponseForAddingAccount
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AddAccountViewModel

/** Hands the OTP submission for a phone number to the auto user action [consumer]. */
class OtpSubmitHandler(
    val consumer: AutoUserActionConsumer<VerifyOtpResponseForAddingAccount>,
    val viewModel: AddAccountViewModel
) : (String, String, SendOtpResponse?) -> Unit {
    override fun invoke(phoneNumber: String, otp: String, resp: SendOtpResponse?) {
        // The verification is not run here. It runs whenever the consumer executes the bound
        // block, and a null resp is passed through unchanged.
        consumer.bindAction {
            verifyOtpForAddingAccount(viewModel, resp, phoneNumber, otp)
        }
    }
}
