/*
 * Navigation handler in the recharge result flow. On invoke it picks a payment route from routeArg
 * and navigates the stored controller there through NavHelpersKt.navigateTo. A zero-length
 * routeArg leads to the general PaymentInitiatorRoute. A non-empty one leads to the activation
 * payment route carrying planId, planName and routeArg.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.failed;

import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RechargeNavigationAction implements Function0 {
    public final int planId;
    public final String planName;
    public final String routeArg;
    public final NavHostController navController;
    public final int mode;

    /**
     * The constructor order differs from the field order: routeArg comes first and mode last.
     */
    public RechargeNavigationAction(String routeArg, NavHostController navController, int planId, String planName, int mode) {
        this.mode = mode;
        this.routeArg = routeArg;
        this.navController = navController;
        this.planId = planId;
        this.planName = planName;
    }

    @Override
    public final Object invoke() {
        if (mode == 0) {
            NavHostController navController = this.navController;
            // routeArg must be non-null, since a null value throws NullPointerException at
            // length(). A zero-length value builds PaymentInitiatorRoute(null, 1, null).
            if (routeArg.length() == 0) {
                NavHelpersKt.navigateTo(navController, new RoamingRoute.PaymentInitiatorRoute(null, 1, null));
            } else {
                NavHelpersKt.navigateTo(navController, new RoamingRoute.PaymentInitiatorForRoamingActivationRoute(planId, planName, routeArg));
            }
        } else {
            NavHostController navController = this.navController;
            // This branch uses the same routeArg test and builds the same two route types as the
            // mode 0 branch.
            if (routeArg.length() == 0) {
                NavHelpersKt.navigateTo(navController, new RoamingRoute.PaymentInitiatorRoute(null, 1, null));
            } else {
                NavHelpersKt.navigateTo(navController, new RoamingRoute.PaymentInitiatorForRoamingActivationRoute(planId, planName, routeArg));
            }
        }
        return Unit.INSTANCE;
    }
}
