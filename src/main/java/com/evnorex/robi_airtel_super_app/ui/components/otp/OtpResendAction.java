/*
 * Resend-OTP action. It first records an analytics event keyed by the phone number. It then builds
 * a resend block from the captured time extractor, view model, user action, completion callback
 * and error state, and passes that block to the auto user-action consumer. A new block is created
 * on each invocation, so every call submits its own resend request to the consumer.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import androidx.core.os.BundleKt;

import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType;
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OtpResendAction implements Function0 {
    /**
     * Nullable. When it is null, tracking is skipped but the resend still goes ahead.
     */
    public final AnalyticsManager analytics;
    public final String phoneNumberForAnalytics;
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 otpResendCallback;
    public final Function2 extractTime;
    public final LoginViewModel loginResendOtpSendUserAction;
    public final Object userAction;
    public final Function1 onOtpResent;
    public final MutableState tooManyAttemptsError;

    public OtpResendAction(AnalyticsManager analyticsManager, String phoneNumberForAnalytics, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumer, Function2 function2, LoginViewModel loginViewModel, Object obj, Function1 function1, MutableState mutableState) {
        this.analytics = analyticsManager;
        this.phoneNumberForAnalytics = phoneNumberForAnalytics;
        this.otpResendCallback = autoUserActionConsumer;
        this.extractTime = function2;
        this.loginResendOtpSendUserAction = loginViewModel;
        this.userAction = obj;
        this.onOtpResent = function1;
        this.tooManyAttemptsError = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AnalyticsManager analyticsManager = this.analytics;
        if (analyticsManager != null) {
            // The bundle has a single key, msisdn. Its value is the captured number, which is not
            // checked for null first.
            Bundle b = BundleKt.bundleOf(TuplesKt.to("msisdn", this.phoneNumberForAnalytics));
            // One trackEvent call sends the event to four analytics destinations at once.
            analyticsManager.trackEvent("otp_resend", CollectionsKt.listOf(new AnalyticsType[]{AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok}), b);
        }
        Function1 function1 = this.onOtpResent;
        MutableState mutableState = this.tooManyAttemptsError;
        Function2 function2 = this.extractTime;
        LoginViewModel loginViewModel = this.loginResendOtpSendUserAction;
        Object action = this.userAction;
        // The captured fields are copied to locals and passed in the order the block's constructor
        // expects. The last argument is null.
        ReusableOtpScreenKt$ReusableOtpScreen$otpResendCallback$1$1$1 resendBlock = new ReusableOtpScreenKt$ReusableOtpScreen$otpResendCallback$1$1$1(function2, loginViewModel, action, function1, mutableState, null);
        // The resend block is handed to the consumer, and what happens next is up to the consumer.
        // This method returns Unit right after.
        this.otpResendCallback.consume(resendBlock);
        return Unit.INSTANCE;
    }
}
