/*
 * Click handler for the send-OTP button on the link-phone screen. Each call builds a new coroutine
 * action that captures the view model, the social login response and the OTP-sent state, then
 * binds it into the user-action consumer. The handler does no network or state work itself; when
 * the action runs is up to the consumer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.social_link_phone.link_phone;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.SocialLoginResponse;
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkPhoneSendOtpAction implements Function0 {
    /**
     * The same state object goes to every action built by invoke, so all of them read and write
     * one shared value.
     */
    public final MutableState otpSentState;

    public final LoginViewModel loginViewModel;

    public final SocialLoginResponse socialLoginResponse;

    /**
     * Receives each action built by invoke, with one bindAction call per tap.
     */
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 userActionConsumer;

    public LinkPhoneSendOtpAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 userActionConsumer, LoginViewModel loginViewModel, SocialLoginResponse socialLoginResponse, MutableState otpSentState) {
        this.userActionConsumer = userActionConsumer;
        this.loginViewModel = loginViewModel;
        this.socialLoginResponse = socialLoginResponse;
        this.otpSentState = otpSentState;
    }

    @Override
    public final Object invoke() {
        SocialLoginResponse socialLoginResponse = this.socialLoginResponse;
        MutableState otpSentState = this.otpSentState;
        LoginViewModel loginViewModel = this.loginViewModel;
        // A new action instance is created on each invocation, so repeated taps bind separate
        // actions rather than reusing one.
        LinkPhoneScreenKt$LinkPhoneScreen$1$1$1$1$sendOtpClickListener$1$1$1 sendOtpAction = new LinkPhoneScreenKt$LinkPhoneScreen$1$1$1$1$sendOtpClickListener$1$1$1(loginViewModel, socialLoginResponse, otpSentState, null);
        userActionConsumer.bindAction(sendOtpAction);
        return Unit.INSTANCE;
    }
}
