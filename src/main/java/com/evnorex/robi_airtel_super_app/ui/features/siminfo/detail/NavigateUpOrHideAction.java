/*
 * Runs one of two no-argument actions on a stored target. Variant 0 calls v() on it as a
 * NavHostController, and any other variant writes false into it as a MutableState.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateUpOrHideAction implements Function0 {
    public final int variant;
    /**
     * The target's type must match the variant, or the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public NavigateUpOrHideAction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((NavHostController) this.target).v();
                break;
            default:
                Boolean value = Boolean.FALSE;
                ((MutableState) this.target).setValue(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
