/*
 * Ties a bottom sheet's state, a coroutine scope and a dismiss callback into one no-argument
 * action. On invoke it builds a job in the given scope from a block that receives the sheet state.
 * It then attaches the dismiss callback to that job, so invoke itself never calls the callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class PassportSheetDismissAction implements Function0 {

    public final Function0 $onDismiss;
    public final SheetState $sheetState;
    public final CoroutineScope $scope;

    public PassportSheetDismissAction(CoroutineScope coroutineScope, SheetState sheetState, Function0 function0) {
        this.$scope = coroutineScope;
        this.$sheetState = sheetState;
        this.$onDismiss = function0;
    }

    // Starts the sheet coroutine and runs the dismiss callback once that job completes.
    @Override
    public final Object invoke() {
        // A fresh block is created on each invoke, so repeated calls start separate jobs.
        Job job = BuildersKt.c(this.$scope, null, null, new PassportInputBottomSheetKt$PassportNumberBottomSheet$3$2$1$1(this.$sheetState, null), 3);
        Function0 onDismiss = this.$onDismiss;

        ((JobSupport) job).A(new StateOrErrorCallback(onDismiss, 1));
        return Unit.INSTANCE;
    }
}
