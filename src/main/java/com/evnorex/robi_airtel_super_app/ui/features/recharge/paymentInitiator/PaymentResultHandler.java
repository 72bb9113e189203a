/*
 * Runs the follow-up for a payment outcome chosen by variant: 0 is success, 1 is failure, and any
 * other value is cancellation. Each branch passes the tag PAYMENT and the outcome word to Logger's
 * c and a calls, then checks route.isDefault(). On a default route it calls navigateToDefaultRoute
 * with the payment id, scope and nav controller. Otherwise it builds a coroutine body from the
 * route and nav controller and hands it to BuildersKt.c on the same scope.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.paymentInitiator;

import androidx.navigation.NavHostController;

import com.orhanobut.logger.Logger;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PaymentResultHandler implements Function0 {
    /**
     * Decides on every call whether the shared default-route helper or a route-specific coroutine
     * body is used.
     */
    public final RechargeRoute.RechargeDestinationRoute route;
    /**
     * Only read on the default-route path, because the route-specific coroutine bodies are built
     * without it.
     */
    public final String paymentId;
    public final CoroutineScope scope;
    public final NavHostController navController;
    public final int variant;

    public PaymentResultHandler(RechargeRoute.RechargeDestinationRoute route, String paymentId, CoroutineScope scope, NavHostController navController, int variant) {
        this.variant = variant;
        this.route = route;
        this.paymentId = paymentId;
        this.scope = scope;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                Logger.c("PAYMENT").a("SUCCESS");
                if (this.route.isDefault()) {
                    PaymentInitiateScreenKt.navigateToDefaultRoute(this.paymentId, this.scope, this.navController);
                } else {
                    // The three branches differ only in the logged word and in which coroutine
                    // body class is built here.
                    BuildersKt.c(this.scope, null, null,
                            new PaymentInitiateScreenKt$PaymentInitiateScreen$1$1$2$1$1(this.route, this.navController, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Logger.c("PAYMENT").a("FAILED");
                if (this.route.isDefault()) {
                    PaymentInitiateScreenKt.navigateToDefaultRoute(this.paymentId, this.scope, this.navController);
                } else {
                    BuildersKt.c(this.scope, null, null,
                            new PaymentInitiateScreenKt$PaymentInitiateScreen$1$1$3$1$1(this.route, this.navController, null), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                Logger.c("PAYMENT").a("CANCELED");
                if (this.route.isDefault()) {
                    PaymentInitiateScreenKt.navigateToDefaultRoute(this.paymentId, this.scope, this.navController);
                } else {
                    BuildersKt.c(this.scope, null, null,
                            new PaymentInitiateScreenKt$PaymentInitiateScreen$1$1$4$1$1(this.route, this.navController, null), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
