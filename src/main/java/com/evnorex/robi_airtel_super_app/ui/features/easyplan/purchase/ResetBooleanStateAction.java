/*
 * Zero-argument callback that writes Boolean.FALSE straight into a Compose state and returns Unit.
 * It does not go through setBooleanState. Both mode values perform the same write.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetBooleanStateAction implements Function0 {
    public final int mode;
    public final MutableState $state$delegate;

    /**
     * mode only selects a switch branch; no value changes the result.
     */
    public ResetBooleanStateAction(MutableState mutableState, int mode) {
        this.mode = mode;
        this.$state$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                $state$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                {
                    Boolean value = Boolean.FALSE;
                    $state$delegate.setValue(value);
                    return Unit.INSTANCE;
                }
        }
    }
}
