/*
 * Stores a modifier, a label and a click callback so that one of eleven small button-like
 * composables can be replayed with a fresh Composer. The variant field chooses the target: 0
 * through 9 each map to a named composable, and every other value falls to the player from
 * YtPlayerScreenKt. All targets take the same five arguments in the same order: flags, composer,
 * modifier, label and callback. Only the function called differs between branches.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.components.LoanAlertCardKt;
import com.evnorex.robi_airtel_super_app.ui.components.carry_forward.CarryForwardContextualCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.AccountDetailsCtaKt;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components.AutoPayDropdownTriggerKt;
import com.evnorex.robi_airtel_super_app.ui.features.billing.EmailSubscriptionSuccessContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.MainBalanceCardSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.loan.component.BalanceLoanChipKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.InsufficientRechargeAmountPopUpContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.yt_player.YtPlayerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionCardComposable implements Function2 {
    /**
     * Selects the composable that invoke calls. A value outside 0 to 9 reaches the default branch
     * rather than failing.
     */
    public final int variant;
    public final Modifier modifier;
    public final String label;
    public final Function0 onClick;
    /**
     * Flags captured at the original call. Invoke sets bit 0 on them each time, so 2 is passed on
     * as 3, and the field is never overwritten.
     */
    public final int changed;

    /**
     * Takes the variant from the caller. The second constructor does the same with label and
     * modifier swapped in the parameter list, so the order of the arguments alone decides which
     * constructor a call site uses.
     */
    public ActionCardComposable(Modifier modifier, String label, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // The Composer cast and the unboxing of changedArg happen once, before the switch. A wrong
        // argument type therefore fails the same way whatever the variant.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (variant) {
            case 0: {
                // Every branch repeats this step on the stored flags, so what the target receives
                // depends only on changed, never on changedArg.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 onClick = this.onClick;
                NewSimCtaKt.NewSimCta(updatedFlags, composer, this.modifier, this.label, onClick);
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String label = this.label;
                LoanAlertCardKt.RepayLoanButton(updatedFlags, composer, this.modifier, label, this.onClick);
                return Unit.INSTANCE;
            }
            case 2: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String label = this.label;
                LoanAlertCardKt.LoanActionRow(updatedFlags, composer, this.modifier, label, this.onClick);
                return Unit.INSTANCE;
            }
            case 3: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.modifier;
                Function0 onClick = this.onClick;
                CarryForwardContextualCardKt.ActionButtonRow(updatedFlags, composer, modifier, this.label, onClick);
                return Unit.INSTANCE;
            }
            case 4: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.modifier;
                Function0 onClick = this.onClick;
                AccountDetailsCtaKt.AccountDetailsCTA(updatedFlags, composer, modifier, this.label, onClick);
                return Unit.INSTANCE;
            }
            case 5: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String label = this.label;
                Function0 onClick = this.onClick;
                AutoPayDropdownTriggerKt.AutoPayDropdownTrigger(updatedFlags, composer, this.modifier, label, onClick);
                return Unit.INSTANCE;
            }
            case 6: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String label = this.label;
                Function0 onClick = this.onClick;
                EmailSubscriptionSuccessContentKt.EmailSubscriptionSuccessContent(updatedFlags, composer, this.modifier, label, onClick);
                return Unit.INSTANCE;
            }
            case 7: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.modifier;
                Function0 onClick = this.onClick;
                MainBalanceCardSectionKt.AutoScalingTextCta(updatedFlags, composer, modifier, this.label, onClick);
                return Unit.INSTANCE;
            }
            case 8: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String label = this.label;
                Function0 onClick = this.onClick;
                BalanceLoanChipKt.BalanceLoanChip(updatedFlags, composer, this.modifier, label, onClick);
                return Unit.INSTANCE;
            }
            case 9: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String label = this.label;
                Function0 onClick = this.onClick;
                InsufficientRechargeAmountPopUpContentKt.InsufficientRechargeAmountPopUpContent(updatedFlags, composer, this.modifier, label, onClick);
                return Unit.INSTANCE;
            }
            // Covers 10 and above as well as negative values. A new variant needs its own case
            // ahead of this one, or it will show the player.
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.modifier;
                Function0 onClick = this.onClick;
                YtPlayerScreenKt.YoutubePlayer(updatedFlags, composer, modifier, this.label, onClick);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fills the same fields as the first constructor, with label taken before modifier.
     */
    public ActionCardComposable(String label, Modifier modifier, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.label = label;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * Takes four arguments and no variant. It always sets variant 0, so invoke draws NewSimCta.
     */
    public ActionCardComposable(String label, Function0 onClick, Modifier modifier, int changed) {
        this.variant = 0;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }
}
