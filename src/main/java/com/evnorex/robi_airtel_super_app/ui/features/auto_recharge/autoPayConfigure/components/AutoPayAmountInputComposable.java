/*
 * Restart lambda for two mobile amount input composables that share one parameter list: a profile,
 * a back callback, and callbacks for amount change, number change and selection. The branch picks
 * the target: 0 for the auto-pay variant in this package, any other value for MobileAmountInput
 * from the recharge feature. Each invoke replays the stored arguments with the supplied Composer
 * and normalised change flags.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components.MobileAmountInputKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AutoPayAmountInputComposable implements Function2 {
    public final ProfileResponse profile;
    public final Function0 onBack;
    public final Function1 onAmountChange;
    public final Function1 onMsisdnChange;
    public final Function1 onSelect;
    public final int changedFlags;
    /**
     * Fixed at construction, so every invoke of one instance goes to the same composable.
     */
    public final int branch;

    public AutoPayAmountInputComposable(ProfileResponse profile, Function0 onBack, Function1 onAmountChange,
                                 Function1 onMsisdnChange, Function1 onSelect, int changedFlags,
                                 int branch) {
        this.branch = branch;
        this.profile = profile;
        this.onBack = onBack;
        this.onAmountChange = onAmountChange;
        this.onMsisdnChange = onMsisdnChange;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        switch (branch) {
            case 0:
                {
                    ((Integer) changedValue).intValue();
                    // Bit 1 is set so the replay is not skipped. For example, stored flags 6
                    // become 7 before normalising.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    AutoPayMobileAmountInputKt.AutoPayMobileAmountInput(profile, onBack, onAmountChange, onMsisdnChange, onSelect, (Composer) composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((Integer) changedValue).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Uses the same arguments in the same order as branch 0, so both composables
                    // must keep matching signatures for one class to serve both.
                    MobileAmountInputKt.MobileAmountInput(profile, onBack, onAmountChange, onMsisdnChange, onSelect, (Composer) composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
