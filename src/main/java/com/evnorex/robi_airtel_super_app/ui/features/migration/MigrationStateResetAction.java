/*
 * Reset or callback action chosen by classId. Values 0 and 1 set a MutableState to null. Value 0
 * also reads MigrationDetailsScreenKt.offerDetails first, which forces that class to initialize.
 * Any other value treats target as a Function0 and invokes it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration;

import androidx.compose.runtime.MutableState;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MigrationStateResetAction implements Function0 {
    public final int classId;

    /**
     * Must be a MutableState when classId is 0 or 1, and a Function0 otherwise. A mismatch throws
     * ClassCastException inside invoke.
     */
    public final Object target;

    public MigrationStateResetAction(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.classId) {
            case 0: {
                // Reading the field makes sure its class is initialized
                Lazy offerDetails = MigrationDetailsScreenKt.offerDetails;
                ((MutableState) target).setValue(null);
                return Unit.INSTANCE;
            }
            case 1:
                ((MutableState) target).setValue(null);
                return Unit.INSTANCE;
            // Forwards the call to target and returns Unit, whatever the delegated function
            // returns.
            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
