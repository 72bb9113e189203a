/*
 * Reacts to a boolean result by handing a fresh block, built around the referral view model
 * captured at construction, to the user-action consumer, then returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactPermissionResultHandler implements Function1 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final ReferralViewModel viewModel;

    public ContactPermissionResultHandler(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, ReferralViewModel referralViewModel) {
        this.consumer = consumer;
        this.viewModel = referralViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        ReferralViewModel referralViewModel = this.viewModel;
        AppReferralLandingKt$AppReferralLanding$contactPermission$1$1$1 block = new AppReferralLandingKt$AppReferralLanding$contactPermission$1$1$1(referralViewModel, null);
        this.consumer.consume(block);
        return Unit.INSTANCE;
    }
}
