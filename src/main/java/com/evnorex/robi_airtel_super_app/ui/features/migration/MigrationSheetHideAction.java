/*
 * Hide handler for the migration confirm sheet. It passes a coroutine block built from the sheet
 * state to BuildersKt.c with the given scope, then attaches a MigrationRechargeNavigation to the
 * returned Job. When the job finishes, that handler calls onDismiss and opens recharge landing.
 * The order is fixed: the sheet block first, then dismissal and navigation.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration;

import androidx.compose.material3.SheetState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class MigrationSheetHideAction implements Function0 {
    public final Function0 onDismiss;

    public final NavHostController navController;

    public final SheetState sheetState;

    /**
     * Scope given to BuildersKt.c. If the scope is cancelled, the handler still runs and still
     * navigates.
     */
    public final CoroutineScope scope;

    public MigrationSheetHideAction(CoroutineScope scope, SheetState sheetState, Function0 onDismiss, NavHostController navController) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        SheetState sheetState = this.sheetState;
        // A fresh block is created on each call. It captures only the sheet state.
        MigrationConfirmDialogKt$MigrationConfirmDialog$2$1$3$1$1 migrationConfirmDialogKt$MigrationConfirmDialog$2$1$3$1$1 = new MigrationConfirmDialogKt$MigrationConfirmDialog$2$1$3$1$1(sheetState, null);
        Job job = BuildersKt.c(scope, null, null, migrationConfirmDialogKt$MigrationConfirmDialog$2$1$3$1$1, 3);
        Function0 onDismiss = this.onDismiss;
        NavHostController navController = this.navController;
        // Navigation and dismissal are deferred into this handler so they run only after the sheet
        // job has ended.
        MigrationRechargeNavigation migrationRechargeNavigation = new MigrationRechargeNavigation(navController, onDismiss);
        ((JobSupport) job).invokeOnCompletion(migrationRechargeNavigation);
        return Unit.INSTANCE;
    }
}
