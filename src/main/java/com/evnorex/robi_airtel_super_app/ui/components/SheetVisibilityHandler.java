/*
 * Reacts to a Boolean visibility value for a bottom sheet, with caseIndex choosing BackGuard (0),
 * CommonErrorDialog (1) or FeatureComingSoonDialog (any other value). Each branch hands the scope
 * and a block object built from the visibility and SheetState to BuildersKt.c, then passes a
 * follow-up object to A on the returned Job.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class SheetVisibilityHandler implements Function1 {
    public final int caseIndex;
    public final CoroutineScope scope;
    public final SheetState sheetState;
    /**
     * A MutableState for cases 0 and 1, where it goes to SheetVisibilityUpdater together with the
     * SheetState; a Function0 in the default case.
     */
    public final Object visibilityState;

    public SheetVisibilityHandler(CoroutineScope scope, SheetState sheetState, Object visibilityState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.sheetState = sheetState;
        this.visibilityState = visibilityState;
    }

    @Override
    public final Object invoke(Object visible) {
        int i = this.caseIndex;
        // The argument must be a Boolean; it is unboxed before any branch runs.
        boolean isSheetVisible = ((Boolean) visible).booleanValue();
        switch (i) {
            case 0:
                Job job = BuildersKt.c(this.scope, null, null, new BackGuardKt$BackGuard$sheetVisibilityHandler$1$1$1(isSheetVisible, this.sheetState, null), 3);
                ((JobSupport) job).A(new SheetVisibilityUpdater(this.sheetState, (MutableState) this.visibilityState, 0));
                return Unit.INSTANCE;
            case 1:
                Job job1 = BuildersKt.c(this.scope, null, null, new CommonErrorDialogKt$CommonErrorDialog$sheetVisibilityHandler$1$1$1(isSheetVisible, this.sheetState, null), 3);
                ((JobSupport) job1).A(new SheetVisibilityUpdater(this.sheetState, (MutableState) this.visibilityState, 1));
                return Unit.INSTANCE;
            default:
                Job job2 = BuildersKt.c(this.scope, null, null, new FeatureComingSoonDialogKt$FeatureComingSoonDialog$sheetVisibilityHandler$1$1$1(isSheetVisible, this.sheetState, null), 3);
                ((JobSupport) job2).A(new com.clevertap.android.sdk.variables.b_2((Function0) this.visibilityState, 2));
                return Unit.INSTANCE;
        }
    }
}
