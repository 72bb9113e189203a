/*
 * Zero-argument navigation callback whose action depends on variant. A variant of 0 sends the
 * stored NavHostController to BalanceTransferTnCRoute; any other value navigates back through
 * navigateBack.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.BalanceTransferRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationCallback implements Function0 {
    // Selects which navigation action this callback performs.
    public final int variant;
    public final NavHostController navController;

    public NavigationCallback(NavHostController navHostController, int i) {
        this.variant = i;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        NavHostController navController = this.navController;
        // Both branches yield Unit, so callers always receive Unit whatever the variant.
        return switch (this.variant) {
            case 0 -> {
                ComposableSingletons$BalanceTransferLandingScreenKt$5 singleton = ComposableSingletons$BalanceTransferLandingScreenKt$5.INSTANCE;
                NavController.u(navController, BalanceTransferRoute.BalanceTransferTnCRoute.INSTANCE, null, 6);
                yield Unit.INSTANCE;
            }
            // Every variant other than 0, including negative values, lands here, so an unexpected
            // variant navigates back instead of failing.
            default -> {
                NavHelpersKt.navigateBack(navController);
                yield Unit.INSTANCE;
            }
        };
    }
}
