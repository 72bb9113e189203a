/*
 * Replays one of thirty composable calls as a Function2 taking a Composer and an Integer, chosen
 * by the variant fixed at construction, and always returns Unit. Every branch passes the same
 * stored string, the Composer, and the stored change mask with its lowest bit set and run through
 * Compose's updateChangedFlags. Cases 0 to 2 call NotificationItemUiKt in this feature, and the
 * rest call functions in the offers, profile, recharge, roaming, SIM info and super sunday
 * packages. Any variant above 28 or below 0 falls to the last branch.
 */
package com.evnorex.robi_airtel_super_app.ui.features.notification.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.AdvancedOfferComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.components.ProfilePicComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount.AddAccountSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountDetailComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.success.component.RechargeErrorComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.success.itemui.RechargeInfoItemUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.component.ButtonsKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.email.EmailForRoamingActivationContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.PaymentInitiatorForRoamingActivationContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.prompt.EmailSubscriptionForRoamingBillContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.success.EmailSubscriptionSuccessForRoamingBillScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.MsisdnCardComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.SimAdvantageItemUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.SimInfoItemUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.RegisteredSimListContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.SimItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.numberchecker.NidPinViewKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.numberchecker.RegisteredNumberCheckerContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.verificationfail.NidVerificationFailedContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.super_sunday.DayTrackerSliderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationComponentsContent implements Function2 {
    /**
     * The change mask captured from the original call; it is only read, with bit 0 forced on, when
     * passed along.
     */
    public final int $$changed;
    /**
     * The only data argument, forwarded to every target whatever the variant; it is never checked
     * here, so a null reaches the callee unchanged.
     */
    public final String $subtitle;
    /**
     * Selects the branch in invoke; values 0 to 28 have their own case and every other value uses
     * the default.
     */
    public final int variant;

    /**
     * Argument order is string, change mask, variant, and since both trailing values are int they
     * are easy to swap; for example, new NotificationComponentsContent(s, 8, 16) stores mask 8 and
     * picks case 16.
     */
    public NotificationComponentsContent(String str, int i, int i2) {
        this.variant = i2;
        this.$subtitle = str;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Trace: with mask 8 and variant 16, invoke(composer, 0) reaches
        // MsisdnCardComponentKt.d(s, composer, updateChangedFlags(9)), since 8 | 1 is 9; a mask of
        // 9 would stay 9.
        switch (this.variant) {
            case 0:
                // The first argument must be a Composer and the second an Integer; the Integer is
                // unboxed and dropped, so its value never affects the call, but a null or
                // non-Integer second argument throws before the target runs.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 with | 1 leaves odd masks unchanged and raises even masks by one,
                // so 4 becomes 5, before updateChangedFlags adjusts the result for the callee.
                NotificationItemUiKt.i(this.$subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Casts the Composer inline instead of through a local; this behaves the same as the
            // cases that use a local variable.
            case 1:
                ((Integer) obj2).intValue();
                NotificationItemUiKt.b(this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                NotificationItemUiKt.e(this.$subtitle, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // From here on the targets lie outside the notification feature, imported from other
            // UI packages, yet take the same argument shape.
            case 3:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                AdvancedOfferComposableKt.f(this.$subtitle, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProfilePicComponentKt.b(this.$subtitle, composer4, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Cases 5 and 6 target the profile accounts tab packages: the add-account success
            // screen file and the account detail component file.
            case 5:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                AddAccountSuccessScreenKt.d(this.$subtitle, composer5, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).intValue();
                AccountDetailComponentKt.f(this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Cases 7 and 8 target the recharge success packages: RechargeErrorComponentKt and
            // RechargeInfoItemUIKt.
            case 7:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                RechargeErrorComponentKt.a(this.$subtitle, composer6, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                RechargeInfoItemUIKt.d(this.$subtitle, composer7, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Cases 9 to 13 target roaming activation: ButtonsKt, two members of the email content
            // file and two of the payment initiator content file.
            case 9:
                ((Integer) obj2).intValue();
                ButtonsKt.b(this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                EmailForRoamingActivationContentKt.c(this.$subtitle, composer8, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // This is the same file as case 10 but a different member, so cases 10 and 11 are not
            // interchangeable.
            case 11:
                ((Integer) obj2).intValue();
                EmailForRoamingActivationContentKt.b(this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 12:
                ((Integer) obj2).intValue();
                PaymentInitiatorForRoamingActivationContentKt.c(this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // This pairs with case 12 in the same way: one file, two distinct members.
            case 13:
                ((Integer) obj2).intValue();
                PaymentInitiatorForRoamingActivationContentKt.b(this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Cases 14 and 15 target the roaming bill email subscription prompt and success
            // packages.
            case 14:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                EmailSubscriptionForRoamingBillContentKt.b(this.$subtitle, composer9, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 15:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                EmailSubscriptionSuccessForRoamingBillScreenKt.a(this.$subtitle, composer10, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Cases 16 to 20 target the SIM info detail package; 16 and 17 call different members
            // of MsisdnCardComponentKt, and 18 and 19 call different members of
            // SimAdvantageItemUIKt.
            case 16:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                MsisdnCardComponentKt.d(this.$subtitle, composer11, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 17:
                ((Integer) obj2).intValue();
                MsisdnCardComponentKt.b(this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 18:
                ((Integer) obj2).intValue();
                SimAdvantageItemUIKt.b(this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 19:
                ((Integer) obj2).intValue();
                SimAdvantageItemUIKt.d(this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 20:
                ((Integer) obj2).intValue();
                SimInfoItemUIKt.c(this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Cases 21 to 24 target the registered SIM list package, with two members each from
            // its content file and SimItemUiKt.
            case 21:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                RegisteredSimListContentKt.e(this.$subtitle, composer12, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 22:
                ((Integer) obj2).intValue();
                RegisteredSimListContentKt.a(this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 23:
                ((Integer) obj2).intValue();
                SimItemUiKt.d(this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 24:
                ((Integer) obj2).intValue();
                SimItemUiKt.a(this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Cases 25 and 26 target the number checker package.
            case 25:
                ((Integer) obj2).intValue();
                NidPinViewKt.b(this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 26:
                ((Integer) obj2).intValue();
                RegisteredNumberCheckerContentKt.a(this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Cases 27 and 28 call two members of the verification failure content file.
            case 27:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                NidVerificationFailedContentKt.e(this.$subtitle, composer13, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 28:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                NidVerificationFailedContentKt.b(this.$subtitle, composer14, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Catches variant 29 and every other unmatched value, including negatives, so a wrong
            // variant calls DayTrackerSliderKt.a instead of failing.
            default:
                ((Integer) obj2).intValue();
                DayTrackerSliderKt.a(this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
