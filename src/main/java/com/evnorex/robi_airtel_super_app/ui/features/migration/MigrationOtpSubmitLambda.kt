/*
 * Submit callback for the migration OTP screen. It takes three arguments but uses only the OTP,
 * ignoring the first string and the send response, and hands verification to the view model
 * through the user action consumer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel.OtpViewModel

class MigrationOtpSubmitLambda(
    @JvmField val consumer: AutoUserActionConsumer<Any?>,
    @JvmField val viewModel: OtpViewModel,
    @JvmField val navController: NavHostController
) : Function3<String, String, SendOtpResponse?, Unit> {
    override fun invoke(ignored: String, otp: String, response: SendOtpResponse?) {
        // Verification runs as a bound action, so the consumer controls when or whether it
        // executes. The nav controller is passed along for the view model to navigate with.
        consumer.bindAction {
            viewModel.verifyOtp(otp, navController)
        }
    }
}
