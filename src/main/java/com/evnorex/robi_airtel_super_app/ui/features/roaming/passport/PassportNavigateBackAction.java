/*
 * Wraps a navigation controller as a no-argument action that calls v() on it and returns Unit. A
 * selector of 0 first touches the fetch-screen composable singleton; any other value skips that
 * step.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PassportNavigateBackAction implements Function0 {
    public final int selector;
    public final NavHostController $navController;

    public PassportNavigateBackAction(NavHostController navHostController, int selector) {
        this.selector = selector;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        final NavController navController = this.$navController;
        switch (selector) {
            case 0:
                // Touches the composable singleton so that its class gets initialized.
                ComposableSingletons$PassportFetchScreenKt$1 singleton = ComposableSingletons$PassportFetchScreenKt$1.INSTANCE;
                navController.v();
                return Unit.INSTANCE;
            default:
                // Reached for every selector other than 0, including negative values, with the
                // same single v() call as case 0.
                navController.v();
                return Unit.INSTANCE;
        }
    }
}
