/*
 * Passes a fixed int, chosen by $kind, to n on a shared MutableIntState when run as a no-argument
 * callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetIntStateAction implements Function0 {
    public final int $kind;
    public final MutableIntState $selectedBalanceState;

    public SetIntStateAction(MutableIntState mutableIntState, int i) {
        this.$kind = i;
        this.$selectedBalanceState = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 passes 0 and kind 1 passes 1; every other kind, such as 2, 7 or -1, passes 2.
        switch (this.$kind) {
            case 0:
                this.$selectedBalanceState.n(0);
                return Unit.INSTANCE;
            case 1:
                this.$selectedBalanceState.n(1);
                return Unit.INSTANCE;
            default:
                this.$selectedBalanceState.n(2);
                return Unit.INSTANCE;
        }
    }
}
