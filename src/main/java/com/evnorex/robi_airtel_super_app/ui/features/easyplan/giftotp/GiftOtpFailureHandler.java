/*
 * Maps a failure callback to navigation. In mode 0 it opens the purchase failure route with the
 * error's title and message. In any other mode it opens NidVerificationFailedRoute, but only when
 * the throwable is an HttpException with code 400; otherwise it does nothing. Both modes use the
 * shared controller and return Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.giftotp;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SimInfoRoute;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.HttpException;

public final class GiftOtpFailureHandler implements Function2 {
    // 0: purchase failure screen, otherwise: NID verification failure on HTTP 400
    public final int mode;
    /**
     * Null-checked in mode 0 only; the other mode passes it straight to NavController.u.
     */
    public final NavHostController $navController;

    /**
     * Any mode other than 0 selects the HTTP 400 branch.
     */
    public GiftOtpFailureHandler(NavHostController navHostController, int mode) {
        this.mode = mode;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (mode) {
            case 0:
                {
                    CommonError.Error error = (CommonError.Error) o1;
                    Objects.toString(error);
                    NavController navController = this.$navController;
                    if (navController != null) {
                        navController.v();
                    }
                    if (navController != null) {
                        // A null error still navigates, with a null title and message; the type
                        // argument here is always null.
                        EasyPlanRoute.EasyPlanPurchaseSuccessFailedRoute it = new EasyPlanRoute.EasyPlanPurchaseSuccessFailedRoute(Boolean.FALSE, null, error != null ? error.getTitle() : null, error != null ? error.getMessage() : null, null, null, 48, null);
                        NavController.u(navController, it, null, 6);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Throwable throwable = (Throwable) o;
                    CommonError.Error error = (CommonError.Error) o1;
                    // Example: an HttpException with code 404, or any non-HTTP throwable, falls
                    // through and returns Unit without navigating.
                    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 400) {
                        String title = error != null ? error.getTitle() : null;
                        String message = error != null ? error.getMessage() : null;
                        // A null title or message becomes an empty string, so the route never
                        // receives null.
                        SimInfoRoute.NidVerificationFailedRoute route = new SimInfoRoute.NidVerificationFailedRoute(
                                title == null ? "" : title, message != null ? message : "");
                        NavController.u(this.$navController, route, null, 6);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
