/*
 * Adapts the OTP screen's submit callback to the retry action consumer. Each call wraps the view
 * model, the entered OTP and the send-OTP response in a BalanceTransferVerifyOtpAction and binds
 * it to the consumer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.otp_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.BalanceTransferViewModel

class VerifyOtpSubmitFunction(val consumer: AutoUserActionConsumer<Any?>, val viewModel: BalanceTransferViewModel):
    Function3<String, String, SendOtpResponse?, Unit> {
    override fun invoke(
        phoneNumber: String,
        otp: String,
        response: SendOtpResponse?
    ) {
        // The phone number argument is not passed into the action.
        consumer.bindAction(
            BalanceTransferVerifyOtpAction(
                viewModel = viewModel,
                otp = otp,
                response = response
            )
        )
    }
}
