/*
 * A no-argument action that, when invoked, passes the captured coroutine scope and a block built
 * from the captured SheetState to BuildersKt.c. It then hands a b_2 object wrapping onHidden to A
 * on the job that call returns, and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components;

import androidx.compose.material3.SheetState;

import com.clevertap.android.sdk.variables.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class HideSheetAction implements Function0 {
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ SheetState sheetState;
    public final /* synthetic */ Function0 onHidden;

    @Override
    public final Object invoke() {
        // A new block object holding the current SheetState is created on every invoke, so
        // repeated clicks start separate jobs.
        Job job = BuildersKt.c(this.scope, null, null, new EditGiftDetailsBottomSheetKt$EditGiftDetailsNumberBottomSheet$3$2$1$1(this.sheetState, null), 3);
        // The cast is needed to reach A; a returned Job of another class would throw
        // ClassCastException here.
        JobSupport jobSupport = (JobSupport) job;
        jobSupport.A(new b_2(this.onHidden, 8));
        return Unit.INSTANCE;
    }

    public HideSheetAction(CoroutineScope coroutineScope, SheetState sheetState, Function0 function0) {
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.onHidden = function0;
    }
}
