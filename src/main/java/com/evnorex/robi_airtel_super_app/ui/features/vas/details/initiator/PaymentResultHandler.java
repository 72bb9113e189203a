/*
 * Turns a payment outcome into navigation when invoked as a no-argument callback. The outcome code
 * is fixed at construction: the four-argument constructor always stores 0, so its instances take
 * the success path, while the five-argument constructor stores whatever code the caller passes.
 * invoke passes a status word through Logger.c("PAYMENT").a, then asks the stored route whether it
 * is the default. Default routes go to SubscribeInitiateScreenKt.navigate with the stored target
 * and scope. Other routes hand an outcome-specific coroutine block to BuildersKt.c. Only the
 * success path calls navController.v(), and it does so before the route check.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details.initiator;

import androidx.navigation.NavHostController;

import com.orhanobut.logger.Logger;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PaymentResultHandler implements Function0 {
    // 0 = success, 1 = failed, anything else = canceled
    public final int resultKind;
    /**
     * Scope shared by both navigation paths: it is passed to navigate for default routes and to
     * BuildersKt.c for the others.
     */
    public final CoroutineScope scope;
    public final NavHostController navController;
    public final RechargeRoute.RechargeDestinationRoute route;
    /**
     * Read only when the route reports isDefault(), so for non-default routes its value has no
     * effect on where invoke goes.
     */
    public final String targetRoute;

    /**
     * Leaves resultKind at 0, so every instance built here runs the success branch when invoked.
     */
    public PaymentResultHandler(NavHostController navHostController, RechargeRoute.RechargeDestinationRoute rechargeDestinationRoute, String str, CoroutineScope coroutineScope) {
        this.resultKind = 0;
        this.navController = navHostController;
        this.route = rechargeDestinationRoute;
        this.targetRoute = str;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.resultKind) {
            case 0:
                Logger.c("PAYMENT").a("SUCCESS");
                NavHostController navHostController = this.navController;
                // Runs only in the success branch and before the isDefault() check, so both
                // navigation paths see the controller after this call; the failed and canceled
                // branches skip it.
                navHostController.v();
                RechargeRoute.RechargeDestinationRoute rechargeDestinationRoute = this.route;
                if (rechargeDestinationRoute.isDefault()) {
                    String str = this.targetRoute;
                    CoroutineScope coroutineScope = this.scope;
                    SubscribeInitiateScreenKt.navigate(str, coroutineScope, navHostController);
                } else {
                    CoroutineScope coroutineScope2 = this.scope;
                    // Each outcome has its own block class for non-default routes, and each block
                    // receives the route and controller. The null arguments and the trailing 3 are
                    // passed unchanged in all three branches.
                    BuildersKt.c(coroutineScope2, null, null, new SubscribeInitiateScreenKt$SubscribeInitiateScreen$2$1$2$1$1(rechargeDestinationRoute, navHostController, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                Logger.c("PAYMENT").a("FAILED");
                NavHostController navHostController2 = this.navController;
                RechargeRoute.RechargeDestinationRoute rechargeDestinationRoute2 = this.route;
                if (rechargeDestinationRoute2.isDefault()) {
                    String str2 = this.targetRoute;
                    CoroutineScope coroutineScope3 = this.scope;
                    SubscribeInitiateScreenKt.navigate(str2, coroutineScope3, navHostController2);
                } else {
                    CoroutineScope coroutineScope4 = this.scope;
                    BuildersKt.c(coroutineScope4, null, null, new SubscribeInitiateScreenKt$SubscribeInitiateScreen$2$1$3$1$1(rechargeDestinationRoute2, navHostController2, null), 3);
                }
                return Unit.INSTANCE;
            // Any code other than 0 or 1, such as 2 or -1, lands here, so an unexpected value is
            // handled the same way as a cancel.
            default:
                Logger.c("PAYMENT").a("CANCELED");
                NavHostController navHostController3 = this.navController;
                RechargeRoute.RechargeDestinationRoute rechargeDestinationRoute3 = this.route;
                if (rechargeDestinationRoute3.isDefault()) {
                    CoroutineScope coroutineScope5 = this.scope;
                    SubscribeInitiateScreenKt.navigate(this.targetRoute, coroutineScope5, navHostController3);
                } else {
                    CoroutineScope coroutineScope6 = this.scope;
                    BuildersKt.c(coroutineScope6, null, null, new SubscribeInitiateScreenKt$SubscribeInitiateScreen$2$1$4$1$1(rechargeDestinationRoute3, navHostController3, null), 3);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Example: passing 1 as i makes invoke write FAILED and navigate without calling v().
     */
    public PaymentResultHandler(RechargeRoute.RechargeDestinationRoute rechargeDestinationRoute, String str, CoroutineScope coroutineScope, NavHostController navHostController, int i) {
        this.resultKind = i;
        this.route = rechargeDestinationRoute;
        this.targetRoute = str;
        this.scope = coroutineScope;
        this.navController = navHostController;
    }
}
