/*
 * Re-runs one of two composables with arguments captured at construction when Compose invokes it
 * with a Composer and a change mask. Variant 0 calls ReferralItemRow with the argument cast to
 * ReferralItemUiModel, and any other variant calls EmailSubscribeButton with the argument cast to
 * Function0.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.app_referral.model.ReferralItemUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.prompt.EmailSubscriptionForRoamingBillContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReferralScreenContentLambda implements Function2 {

    public final int variant;

    public final boolean firstFlag;

    public final boolean secondFlag;

    /**
     * Typed Object because each variant needs a different type; a variant paired with the wrong
     * argument type fails with ClassCastException at invoke.
     */
    public final Object argument;

    public final int changedFlags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean first = this.firstFlag;
        boolean second = this.secondFlag;
        Object argument = this.argument;
        int changed = this.changedFlags;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                // OR-ing 1 sets the lowest bit before updateChangedFlags adjusts the mask, so for
                // example a captured 6 becomes 7.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AppReferralLandingKt.ReferralItemRow(first, second, (ReferralItemUiModel) argument, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                EmailSubscriptionForRoamingBillContentKt.EmailSubscribeButton(first, second, (Function0) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }

    public ReferralScreenContentLambda(boolean firstFlag, boolean secondFlag, Object argument, int changedFlags, int variant) {
        this.variant = variant;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }
}
