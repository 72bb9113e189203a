/*
 * Stores the arguments of one of two roaming bill screens so the screen can be called again with a
 * Composer. The constructor's last argument picks the screen. A value of 0 renders
 * EmailSubscriptionForRoamingBillScreen, and any other value renders RoamingBillsScreen, each with
 * the same flag, view model and recomputed flags.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.prompt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.RoamingBillViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.list.RoamingBillsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailSubscriptionScreenContent implements Function2 {
    // Selects which screen invoke() renders.
    public final int variant;
    public final boolean showPrompt;
    public final RoamingBillViewModel viewModel;
    public final int changed;

    /**
     * The variant is passed in as a plain int and only 0 is checked. For example, a caller passing
     * 1, 2 or -1 gets RoamingBillsScreen in each case.
     */
    public EmailSubscriptionScreenContent(boolean showPrompt, RoamingBillViewModel viewModel, int changed,
            int variant) {
        this.variant = variant;
        this.showPrompt = showPrompt;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                {
                    // Flags are derived the same way in both branches: the stored mask with its
                    // low bit set, run through updateChangedFlags. invoke()'s second argument is
                    // unused.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    EmailSubscriptionForRoamingBillScreenKt.EmailSubscriptionForRoamingBillScreen(showPrompt,
                            this.viewModel, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    RoamingBillsScreenKt.RoamingBillsScreen(showPrompt, this.viewModel, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
