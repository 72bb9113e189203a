/*
 * Bundles one callback that writes a Boolean state holder and runs a follow-up action. The variant
 * field chooses both the value written and whether the write comes before or after the action. The
 * state and the callback come from whoever built the instance, so each call to invoke changes that
 * caller's state.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared callback that updates a state holder and runs an action; {@link #variant} selects
 * the order and the value written.
 */
public final class SheetDismissAction implements Function0 {
    /**
     * Set once at construction and never changed afterwards. Values 0 to 7 each have their own
     * branch, and any other value takes the guarded default branch.
     */
    public final int variant;
    public final MutableState<Boolean> state;

    public final Function0<Unit> callback;
    /**
     * This constructor fixes variant to 3, so invoke writes false and then runs the callback.
     */
    public SheetDismissAction(MutableState state, Function0 callback) {
        this.variant = 3;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(null);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
            // Only these two variants tolerate a null callback; every other branch calls it
            // unconditionally.
            case 2: {
                this.state.setValue(null);
                Function0<Unit> callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3:
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke();
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke();
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke();
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Acts only while the state is true, and flips it to false before running the
            // callback. A second call in a row therefore does nothing until something sets the
            // state back to true.
            default: {
                MutableState<Boolean> state = this.state;
                if (state.getValue()) {
                    state.setValue(Boolean.FALSE);
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General form: the third argument picks the branch that invoke will take.
     */
    public SheetDismissAction(Function0 callback, MutableState state, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.state = state;
    }
}
