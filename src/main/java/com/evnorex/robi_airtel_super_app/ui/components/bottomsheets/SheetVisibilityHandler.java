/*
 * Handles a Boolean visibility request for a bottom sheet. Each call passes the captured scope,
 * plus a new block built from the Boolean and the sheet state, to BuildersKt.c, then registers the
 * onHidden callback on the resulting job.
 */
package com.evnorex.robi_airtel_super_app.ui.components.bottomsheets;

import androidx.compose.material3.SheetState;

import com.clevertap.android.sdk.variables.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class SheetVisibilityHandler implements Function1 {
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onHidden;

    public SheetVisibilityHandler(CoroutineScope coroutineScope, SheetState sheetState, Function0 function0) {
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.onHidden = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, or the unboxing throws before anything is
        // started.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        // The later cast assumes the returned Job is a JobSupport; any other Job type throws
        // ClassCastException.
        Job job = BuildersKt.c(this.scope, null, null, new SecondaryAccountPermissionDenialKt$SecondaryAccountPermissionNotAvailableDialog$sheetVisibilityHandler$1$1$1(zBooleanValue, this.sheetState, null), 3);
        // Hands the callback to the launched job.
        ((JobSupport) job).A(new b_2(this.onHidden, 3));
        return Unit.INSTANCE;
    }
}
