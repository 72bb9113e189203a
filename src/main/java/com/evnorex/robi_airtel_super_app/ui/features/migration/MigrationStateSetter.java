/*
 * Function1 that stores a Boolean argument in a shared MutableState. Every classId writes the
 * value the same way. Only classId 0 first reads MigrationDetailsScreenKt.offerDetails, which
 * forces that class to initialize before the write.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration;

import androidx.compose.runtime.MutableState;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MigrationStateSetter implements Function1 {
    public final MutableState state;

    public final int classId;

    public MigrationStateSetter(MutableState state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableState state = this.state;
        int classId = this.classId;
        // The argument must be a Boolean. A null argument throws on the unboxing call below,
        // before any state is changed.
        Boolean value = (Boolean) obj;
        value.booleanValue();
        switch (classId) {
            case 0: {
                // Reading the field makes sure its class is initialized
                Lazy offerDetails = MigrationDetailsScreenKt.offerDetails;
                // The boxed Boolean is stored as given. For example, false leaves the state
                // holding false, not null.
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 1:
                state.setValue(value);
                return Unit.INSTANCE;
            // Identical to case 1. Every classId other than 0 skips the initialization read.
            default:
                state.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
