/*
 * Redraws one of twenty-four small composables, each taking a single no-argument callback, when
 * the Compose runtime calls this object back with a Composer. The constructor stores the changed
 * flags, a selector and the callback. On each call, invoke switches on the selector, sets bit 0 of
 * the stored flags, passes them through RecomposeScopeImplKt.updateChangedFlags, and calls the
 * chosen composable with the callback, the composer and the result. Many screens share this one
 * class, so the selector fixed at construction is the only thing that ties an instance to the
 * composable it redraws.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.list.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.NamazTimeCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.view_bills.EBillFeatureBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component.AddFeedbackComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.success.FeedbackAddSuccessContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.edit.MyFamilyEditContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail.MyFamilyDetailContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component.PackRequestBoxKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component.PackRequestCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.component.AccountTypeHeaderComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount.AddAccountSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountCardComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component.LoyaltyCategoryComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component.UserDetailHeaderComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.success.RechargeSuccessContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.success.component.ReceiptButtonKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.balance.NoBalanceUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportFetchContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.RegisteredSimListContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.PackBenefitsCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 so the runtime can call it as (Composer, Int). Every branch returns
 * Unit.INSTANCE.
 */
public final class ComplainListComponentLambda implements Function2 {
    // selects which composable this lambda re-invokes on recomposition
    public final int selectorValue;
    /**
     * This callback is passed unchanged to whichever composable the selector picks. It is never
     * invoked here.
     */
    public final Function0 onAction;
    /**
     * These are the flags from the original call. Each branch ORs in 1 on a copy and never writes
     * to this field, so every invocation starts from the same value.
     */
    public final int changed;

    /**
     * The constructor takes (changed, selectorValue, onAction), which is not the field order.
     * Swapping the two ints at a call site would send the instance to the wrong composable.
     */
    public ComplainListComponentLambda(int changed, int selectorValue, Function0 onAction) {
        this.selectorValue = selectorValue;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selectorValue = this.selectorValue;
        // The second argument is unboxed only as a check. A null or non-Number value throws here
        // before any composable runs, and the number itself is ignored.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Each value from 0 to 22 has its own case. Every other value, including negatives and 23
        // or more, falls to the default and draws TermsConditionsText.
        switch (selectorValue) {
            case 0:

                // Example: with changed 4 (binary 100), changed | 1 is 5 (binary 101), so bit 0 is
                // set before updateChangedFlags adjusts the rest. Every case repeats this step.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // ComplainButtonKt needs no import because it is in this same package. It is the
                // only target here that does not need one.
                ComplainButtonKt.ComplainButton(onAction, composer, updateChangedFlags);
                // Each case returns directly, so no case falls through into the next one.
                return Unit.INSTANCE;
            case 1:

                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NamazTimeCardKt.NamazTimeSurface(onAction, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:

                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EBillFeatureBottomSheetKt.EBillFeatureBottomSheet(onAction, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:

                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AddFeedbackComponentKt.AddFeedbackComponent(onAction, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:

                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FeedbackAddSuccessContentKt.navigateBackButton(onAction, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:

                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Cases 5 and 6 both call into MyFamilyEditContentKt, one to PrimaryActionButton
                // and one to ClickableLinkText.
                MyFamilyEditContentKt.PrimaryActionButton(onAction, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:

                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MyFamilyEditContentKt.ClickableLinkText(onAction, composer, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:

                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MyFamilyDetailContentKt.MyFamilyCtaButton(onAction, composer, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:

                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PackRequestBoxKt.PackRequestBox(onAction, composer, updateChangedFlags9);
                return Unit.INSTANCE;
            case 9:

                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PackRequestCardKt.PackRequestCard(onAction, composer, updateChangedFlags10);
                return Unit.INSTANCE;
            case 10:

                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // This is the imported AccountTypeHeaderComponentKt from the my_family manage
                // package. Cases 13 and 14 use a different class with the same simple name.
                AccountTypeHeaderComponentKt.CloseButton(onAction, composer, updateChangedFlags11);
                return Unit.INSTANCE;
            case 11:

                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AddAccountSuccessScreenKt.doneButton(onAction, composer, updateChangedFlags12);
                return Unit.INSTANCE;
            case 12:

                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AccountCardComponentKt.AccountCardAction(onAction, composer, updateChangedFlags13);
                return Unit.INSTANCE;
            case 13:

                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The class name is fully qualified because the simple name
                // AccountTypeHeaderComponentKt already means the imported my_family class. This
                // one is from the profile accounts_tab package.
                com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountTypeHeaderComponentKt.RechargeAllButton(onAction,
                        composer, updateChangedFlags14);
                return Unit.INSTANCE;
            case 14:

                int updateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountTypeHeaderComponentKt.ClickableIcon(onAction,
                        composer, updateChangedFlags15);
                return Unit.INSTANCE;
            case 15:

                int updateChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LoyaltyCategoryComponentKt.LoyaltyCategoryAction(onAction, composer, updateChangedFlags16);
                return Unit.INSTANCE;
            case 16:

                int updateChangedFlags17 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Cases 16 and 17 both target UserDetailHeaderComponentKt: this one calls
                // UserDetailHeader and the next calls EditIconButton.
                UserDetailHeaderComponentKt.UserDetailHeader(onAction, composer, updateChangedFlags17);
                return Unit.INSTANCE;
            case 17:

                int updateChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UserDetailHeaderComponentKt.EditIconButton(onAction, composer, updateChangedFlags18);
                return Unit.INSTANCE;
            case 18:

                int updateChangedFlags19 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RechargeSuccessContentKt.RechargeDoneButton(onAction, composer, updateChangedFlags19);
                return Unit.INSTANCE;
            case 19:

                int updateChangedFlags20 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ReceiptButtonKt.ReceiptButton(onAction, composer, updateChangedFlags20);
                return Unit.INSTANCE;
            case 20:

                int updateChangedFlags21 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NoBalanceUIKt.ShowNoBalance(onAction, composer, updateChangedFlags21);
                return Unit.INSTANCE;
            case 21:

                int updateChangedFlags22 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PassportFetchContentKt.PassportFetchContent(onAction, composer, updateChangedFlags22);
                return Unit.INSTANCE;
            case 22:

                int updateChangedFlags23 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RegisteredSimListContentKt.AddSimButton(onAction, composer, updateChangedFlags23);
                return Unit.INSTANCE;
            default:

                // Reached for selector 23 and for every value outside 0 to 22. An unexpected
                // selector therefore still draws this composable instead of throwing.
                int updateChangedFlags24 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PackBenefitsCardKt.TermsConditionsText(onAction, composer, updateChangedFlags24);
                return Unit.INSTANCE;
        }
    }
}
