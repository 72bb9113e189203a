/*
 * Adapts a three-argument OTP callback into a user action for the retry consumer. Each call wraps
 * the view model, the send-OTP response (which may be null) and the entered OTP in a
 * DeleteAccountOtpPageLambda and passes it to bindAction.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.delete_account_otp_page

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerLambda
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.DeleteAccountViewModel

class DeleteAccountOtpHandler(
    val consumer: AutoUserActionConsumerLambda, val viewModel: DeleteAccountViewModel
) : (String, String, SendOtpResponse?) -> Unit {
    /**
     * The first string argument is dropped. Only the OTP and the response reach the page lambda.
     */
    override fun invoke(ignored: String, otp: String, response: SendOtpResponse?) {
        consumer.bindAction(
            DeleteAccountOtpPageLambda(
                viewModel = viewModel, sendOtpResponse = response, otpTxt = otp
            )
        )
    }

}
