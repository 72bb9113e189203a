/*
 * Re-runs one of seven composables, chosen by variant, that all take a change mask, the Composer,
 * a Modifier and an ImmutableList. The choices are 0 ReferralFaqScreenContent, 1
 * CorporateQuickLinksSection, 2 MigrationTncScreen, 3 InternetTabContent, 4 RechargeTabContent, 5
 * SubscriptionTab, and any other value PointsTab. The modifier, list and mask captured at
 * construction are reused on each invoke.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.quickLinks.CorporateQuickLinksKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationTncScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.InternetTabKt;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.RechargeTabKt;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.SubscriptionTabKt;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.point.PointsTabKt;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReferralTabContentLambda implements Function2 {

    public final int variant;

    public final Modifier modifier;

    public final ImmutableList list;

    /**
     * Change mask captured at construction; it replaces the mask passed to invoke, which is
     * unboxed and ignored.
     */
    public final int changedFlags;

    /**
     * This constructor fixes the variant at 1, so instances built through it always render
     * CorporateQuickLinksSection; it takes modifier before list, the reverse of the four-argument
     * constructor.
     */
    public ReferralTabContentLambda(Modifier modifier, ImmutableList list, int changedFlags) {
        this.variant = 1;
        this.modifier = modifier;
        this.list = list;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ImmutableList list = this.list;
        Modifier modifier = this.modifier;
        int changed = this.changedFlags;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Each branch ORs 1 into the captured mask before updateChangedFlags, so a captured 0 goes
        // in as 1 and a captured 4 as 5.
        switch (this.variant) {
            case 0:
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Every callee takes the mask first and the list last, so the branches differ only
                // in the function called.
                ReferralFAQScreenKt.ReferralFaqScreenContent(updatedFlags, composer, modifier, list);
                return Unit.INSTANCE;
            case 1:
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CorporateQuickLinksKt.CorporateQuickLinksSection(updatedFlags2, composer, modifier, list);
                return Unit.INSTANCE;
            case 2:
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MigrationTncScreenKt.MigrationTncScreen(updatedFlags3, composer, modifier, list);
                return Unit.INSTANCE;
            case 3:
                int updatedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                InternetTabKt.InternetTabContent(updatedFlags4, composer, modifier, list);
                return Unit.INSTANCE;
            case 4:
                int updatedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                RechargeTabKt.RechargeTabContent(updatedFlags5, composer, modifier, list);
                return Unit.INSTANCE;
            case 5:
                int updatedFlags6 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SubscriptionTabKt.SubscriptionTab(updatedFlags6, composer, modifier, list);
                return Unit.INSTANCE;
            // Values outside 0 to 5, negatives included, reach PointsTab.
            default:
                int updatedFlags7 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PointsTabKt.PointsTab(updatedFlags7, composer, modifier, list);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes list before modifier and the variant last; since the two types differ, swapping them
     * fails to compile rather than sending values to the wrong field.
     */
    public ReferralTabContentLambda(ImmutableList list, Modifier modifier, int changedFlags, int variant) {
        this.variant = variant;
        this.list = list;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}
