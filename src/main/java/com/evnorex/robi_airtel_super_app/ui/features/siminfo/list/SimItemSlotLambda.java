/*
 * Re-invokes one of two SIM item composables with a captured SimUiModel when called with a
 * Composer. classId 0 draws the logo, and any other value draws the content. The second argument
 * is unboxed but not otherwise used, and each call returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.uimodel.SimUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimItemSlotLambda implements Function2 {
    // Selects which SIM item composable is rendered.
    public final int classId;
    public final SimUiModel model;
    public final int changed;

    public SimItemSlotLambda(SimUiModel simUiModel, int changed, int classId) {
        this.classId = classId;
        this.model = simUiModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0: {
                // Setting bit 0 of the stored mask before updateChangedFlags turns a captured
                // changed of 4 into 5. The default branch does the same.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SimItemUiKt.SimItemLogo(this.model, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SimItemUiKt.SimItemContent(this.model, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
