/*
 * Dismiss handler for the migration confirm sheet. It passes a coroutine block built from the
 * sheet state to BuildersKt.c with the given scope. On the Job returned by that call it registers
 * a MigrationLandingLambda that holds onDismiss, navController and the dialog data. The follow-up
 * work only happens after that job completes, whether the job ends normally or is cancelled.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration;

import androidx.compose.material3.SheetState;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.features.migration.model.DialogDataUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class MigrationSheetDismissAction implements Function0 {
    public final Function0 onDismiss;

    /**
     * Passed only to the completion handler, not to the sheet block.
     */
    public final DialogDataUiModel dialogData;

    public final NavHostController navController;

    public final SheetState sheetState;

    /**
     * Scope given to BuildersKt.c. If the scope is cancelled, the Job finishes by cancellation and
     * the completion handler still fires.
     */
    public final CoroutineScope scope;

    public MigrationSheetDismissAction(CoroutineScope scope, SheetState sheetState, Function0 onDismiss, NavHostController navController, DialogDataUiModel dialogData) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.navController = navController;
        this.dialogData = dialogData;
    }

    @Override
    public final Object invoke() {
        SheetState sheetState = this.sheetState;
        // Built on every call and captures only the sheet state. The navigation inputs are kept
        // out of it and go to the completion handler instead.
        MigrationConfirmDialogKt$MigrationConfirmDialog$2$1$1$1$1 launchBlock = new MigrationConfirmDialogKt$MigrationConfirmDialog$2$1$1$1$1(sheetState, null);
        Job job = BuildersKt.c(scope, null, null, launchBlock, 3);
        DialogDataUiModel dialogData = this.dialogData;
        Function0 onDismiss = this.onDismiss;
        NavHostController navController = this.navController;
        // The handler is registered after the Job exists. invokeOnCompletion calls it right away
        // if the Job has already finished, so no completion is missed. The 1 is passed through to
        // MigrationLandingLambda unchanged.
        MigrationLandingLambda completionHandler = new MigrationLandingLambda(onDismiss, 1, navController, dialogData);
        ((JobSupport) job).invokeOnCompletion(completionHandler);
        return Unit.INSTANCE;
    }
}
