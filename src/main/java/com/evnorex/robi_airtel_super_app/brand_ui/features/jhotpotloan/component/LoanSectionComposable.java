/*
 * Stores the arguments of a loan-section composable so the call can be replayed later with a
 * Composer and a changed value. Variant 0 draws the balance loan section and any other variant
 * draws the internet and minute loan section. Both receive the same list, enabled flag, click
 * handler, updated flags and defaults, in that order.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.jhotpotloan.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoanSectionComposable implements Function2 {
    public final int variant;
    public final List loans;
    public final boolean isEnabled;
    public final Function1 onItemClick;
    /**
     * Flags captured at the original call. Invoke sets bit 0 on them before reuse, so 4 becomes 5,
     * and the field itself is never overwritten.
     */
    public final int changed;
    /**
     * Passed to the section unchanged, unlike changed, which gets bit 0 set first.
     */
    public final int defaults;

    public LoanSectionComposable(List loans, boolean isEnabled, Function1 onItemClick, int changed, int defaults, int variant) {
        this.variant = variant;
        this.loans = loans;
        this.isEnabled = isEnabled;
        this.onItemClick = onItemClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Only the stored flags are converted here, so every replay starts from the same
                // captured value whatever changedArg holds.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 onItemClick = this.onItemClick;
                int defaults = this.defaults;
                BalanceLoanSectionKt.BalanceLoanSection(this.loans, this.isEnabled, onItemClick, composer, updatedFlags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 onItemClick = this.onItemClick;
                int defaults = this.defaults;
                InternetMinuteLoanSectionKt.InternetMinuteLoanSection(this.loans, this.isEnabled, onItemClick, composer, updatedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
