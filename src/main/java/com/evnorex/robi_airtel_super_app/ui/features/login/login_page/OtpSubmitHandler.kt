/*
 * Handles an OTP submission as a function object, so an instance can be passed directly wherever a
 * (phone, otp, response) callback is expected. Each call first logs an otp_submit event to four
 * analytics targets and then hands the login request to the consumer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.login_page

import androidx.core.os.bundleOf
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

class OtpSubmitHandler(
    private val analyticsManager: AnalyticsManager,
    private val msisdn: String,
    private val consumer: AutoUserActionConsumer<Any?>,
    private val viewModel: LoginViewModel?
) : (String, String, SendOtpResponse?) -> Unit {
    override fun invoke(
        phoneNumber: String,
        otp: String,
        sendOtpResponse: SendOtpResponse?
    ) {

        // The event carries the msisdn given at construction; the phoneNumber argument is never
        // read.
        val bundle = bundleOf("msisdn" to msisdn)
        analyticsManager.trackEvent(
            event = "otp_submit",
            analytics = listOf(
                AnalyticsType.CleverTap,
                AnalyticsType.MoEngage,
                AnalyticsType.Facebook,
                AnalyticsType.TikTok
            ),
            data = bundle
        )

        // The login call is wrapped in bindAction rather than run here. If viewModel is null, the
        // safe call makes the bound action do nothing.
        consumer.bindAction {
            viewModel?.requestOtpLogin(
                otp,
                sendOtpResponse
            )
        }
    }
}
