/*
 * A no-argument callback that clears the focus held by a FocusManager and sets a boolean
 * MutableState to false. Both kinds run the same two steps, in opposite order. This lets the
 * caller choose whether focus leaves before or after the state changes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFocusAndHideAction implements Function0 {
    // 0 clears focus before hiding, any other value hides first.
    public final int kind;
    public final FocusManager focusManager;
    public final MutableState<Boolean> visibleState;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Passing false clears the focus without forcing it.
                this.focusManager.clearFocus(false);
                this.visibleState.setValue(false);
                return Unit.INSTANCE;
            default:
                this.visibleState.setValue(false);
                this.focusManager.clearFocus(false);
                return Unit.INSTANCE;
        }
    }

    public ClearFocusAndHideAction(FocusManager focusManager, MutableState visibleState, int kind) {
        this.kind = kind;
        this.focusManager = focusManager;
        this.visibleState = visibleState;
    }
}
