/*
 * Wraps the arguments of one of two transfer confirmation composables in a Function2 so the
 * composable can be called again later with a Composer. Which constructor is used sets the
 * variant. The one taking the two ints first sets variant 0, and invoke() then calls
 * TransferConfirmDialog. The one taking the two callbacks first sets variant 1, and invoke() then
 * calls TransferConfirmDialogBody. Both paths pass the same stored values, composer and recomputed
 * flags.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TransferConfirmDialogContent implements Function2 {
    // Selects which composable invoke() renders.
    public final int variant;
    public final int firstValue;
    public final int secondValue;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    /**
     * Changed-bit mask from the first call. invoke() ORs in the low bit and runs the result
     * through updateChangedFlags before passing it on, and never reads its own second argument.
     */
    public final int changed;

    public TransferConfirmDialogContent(int firstValue, int secondValue, Function0 firstCallback,
            Function0 secondCallback, int changed) {
        variant = 0;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    TransferConfirmDialogKt.TransferConfirmDialog(firstValue, secondValue, flags, composer,
                            firstCallback, this.secondCallback);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    TransferConfirmDialogKt.TransferConfirmDialogBody(firstValue, secondValue, flags, composer,
                            firstCallback, this.secondCallback);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Takes the same values as the first constructor but with the callbacks first. Parameter order
     * alone makes this one produce variant 1, so reordering arguments at a call site switches
     * which composable gets rendered.
     */
    public TransferConfirmDialogContent(Function0 firstCallback, Function0 secondCallback, int firstValue,
            int secondValue, int changed) {
        variant = 1;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.changed = changed;
    }
}
