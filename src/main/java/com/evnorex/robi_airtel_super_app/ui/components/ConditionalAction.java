/*
 * A no-argument action that runs a wrapped callback only while a captured flag is true, and
 * returns Unit in every case. Cases 0 to 3 skip a null callback. Case 4 and every other classId
 * call it directly, so those ids need a non-null action whenever the flag is true.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    /**
     * When this is false, every branch returns Unit without touching the action.
     */
    public final boolean enabled;
    public final Function0 action;

    public ConditionalAction(boolean enabled, Function0 action, int classId) {
        this.classId = classId;
        this.enabled = enabled;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All six branches have the same shape. They differ only in whether a null action is
        // tolerated.
        switch (this.classId) {
            case 0:
                if (this.enabled) {
                    Function0 action = this.action;
                    if (action != null) {
                        action.invoke();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                if (this.enabled) {
                    Function0 action = this.action;
                    if (action != null) {
                        action.invoke();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                if (this.enabled) {
                    Function0 action = this.action;
                    if (action != null) {
                        action.invoke();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                if (this.enabled) {
                    Function0 action = this.action;
                    if (action != null) {
                        action.invoke();
                    }
                }
                return Unit.INSTANCE;
            // From here on the action is invoked without a null check, so it must be non-null
            // whenever enabled is true.
            case 4:
                if (this.enabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.enabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
