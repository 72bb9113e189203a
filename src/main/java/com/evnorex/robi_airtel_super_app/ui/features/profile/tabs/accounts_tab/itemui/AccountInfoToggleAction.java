/*
 * Turns a two-argument toggle callback into a no-argument one. Invoking it flips the Boolean held
 * in checkedState and then reports the model together with the new value to onToggle.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.itemui;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccountInfoToggleAction implements Function0 {
    public final int variant;
    public final AccountInfoUiModel model;
    public final MutableState checkedState;
    public final Function2 onToggle;

    public AccountInfoToggleAction(Function2 onToggle, AccountInfoUiModel model, MutableState checkedState, int variant) {
        this.variant = variant;
        this.model = model;
        this.checkedState = checkedState;
        this.onToggle = onToggle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState state = this.checkedState;
                // The state must hold a non-null Boolean, because it is cast and unboxed here. The
                // negated value is written back before the callback runs.
                state.setValue(Boolean.valueOf(!(Boolean) state.getValue()));
                // The value read back after the write is the new one. For example, starting from
                // false, the state becomes true and onToggle receives (model, true). The default
                // branch below does the same steps.
                this.onToggle.invoke(this.model, state.getValue());
                return Unit.INSTANCE;
            default:
                MutableState currentState = this.checkedState;
                currentState.setValue(Boolean.valueOf(!(Boolean) currentState.getValue()));
                this.onToggle.invoke(this.model, currentState.getValue());
                return Unit.INSTANCE;
        }
    }
}
