/*
 * A Kotlin Function1 that writes sheetState.d(), boxed as a Boolean, into visibleState. invoke
 * casts its argument to Throwable but never reads it: a non-Throwable argument throws
 * ClassCastException, while null passes.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Completion callback that copies the sheet's current flag into the given state.
public final class SheetVisibilityUpdater implements Function1 {
    /**
     * Picks a branch in invoke. Both the 0 branch and the default branch make the same setValue
     * call.
     */
    public final int classId;
    public final SheetState sheetState;
    public final MutableState visibleState;

    public SheetVisibilityUpdater(SheetState sheetState, MutableState visibleState, int classId) {
        this.classId = classId;
        this.sheetState = sheetState;
        this.visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object cause) {
        int variant = this.classId;
        Throwable throwable = (Throwable) cause;
        switch (variant) {
            case 0:
                // Each call overwrites the state, so repeated invocations simply re-read the
                // sheet.
                this.visibleState.setValue(Boolean.valueOf(this.sheetState.d()));
                return Unit.INSTANCE;
            default:
                this.visibleState.setValue(Boolean.valueOf(this.sheetState.d()));
                return Unit.INSTANCE;
        }
    }
}
