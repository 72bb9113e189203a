/*
 * Replays one of three Compose functions that take a single float, chosen by index, using the
 * Composer passed as the first invoke argument; the second argument is not read. The float and the
 * saved changed bits are captured at construction and reused on each invoke.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationConfirmDialogKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.components.ProfilePicComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatParamComposable implements Function2 {

    public final float value;
    public final int index;
    public final int changed;

    public FloatParamComposable(float value, int changed, int index) {
        this.index = index;
        this.value = value;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        final int index = this.index;
        // Setting bit 0 of the changed word marks the call as forced, so the callee is not
        // skipped; e.g. changed 6 becomes 7 before updateChangedFlags adjusts it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        float value = this.value;
        Composer composer = (Composer) obj;
        switch (index) {
            case 0:
                EasyPlanContentKt.EasyPlanContentSized(value, composer, flags);
                return Unit.INSTANCE;
            case 1:
                MigrationConfirmDialogKt.MigrationConfirmDialogSized(value, composer, flags);
                return Unit.INSTANCE;
            default:
                ProfilePicComponentKt.ProfilePicSized(value, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
