/*
 * Restarts one of two SessionExpiredDialogKt composables with a saved onDismiss callback and
 * NavHostController: caseIndex 0 calls SessionExpiredDialog and any other value calls
 * SessionExpiredDialogContent, both with the Composer passed to invoke.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SessionExpiredDialogLambda implements Function2 {
    public final int caseIndex;
    public final Function0 onDismiss;
    public final NavHostController navController;
    /**
     * Changed mask from the original call, reused on every invoke.
     */
    public final int changedFlags;

    public SessionExpiredDialogLambda(Function0 onDismiss, NavHostController navController, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onDismiss = onDismiss;
        this.navController = navController;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.caseIndex;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        // Both branches set bit 0 of the saved mask and normalize it with updateChangedFlags
        // before the call, so 2 becomes 3.
        switch (i) {
            case 0:
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SessionExpiredDialogKt.SessionExpiredDialog(this.onDismiss, this.navController, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SessionExpiredDialogKt.SessionExpiredDialogContent(this.onDismiss, this.navController, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
