/*
 * Completion handler used after a migration sheet's job ends. It calls onDismiss first and then
 * navigates to the recharge landing route. The route's data model carries a
 * MigrationRechargeDestinationRoute, so the landing screen is given the migration recharge
 * destination. MigrationSheetHideAction is what attaches this handler to its job.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MigrationRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MigrationRechargeNavigation implements Function1 {
    public final Function0 onDismiss;

    public final NavHostController navController;

    public MigrationRechargeNavigation(NavHostController navController, Function0 onDismiss) {
        this.onDismiss = onDismiss;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        // Under invokeOnCompletion, the throwable is null on normal completion and non-null on
        // failure or cancellation. Nothing here branches on it, so dismissal and navigation run in
        // every case.
        Throwable throwable = (Throwable) obj;
        // Dismissal happens before navigation, so the caller's cleanup runs before the new
        // destination is pushed.
        onDismiss.invoke();
        // Only the destination slot of the data model is filled. The other slots are null, and the
        // trailing constant is passed as it stands.
        RechargeRoute.RechargeLandingRoute route = new RechargeRoute.RechargeLandingRoute(new RechargeLandingDataModel(null, null, new MigrationRoute.MigrationRechargeDestinationRoute(), null, null, 27));
        NavController.u(navController, route, null, 6);
        return Unit.INSTANCE;
    }
}
