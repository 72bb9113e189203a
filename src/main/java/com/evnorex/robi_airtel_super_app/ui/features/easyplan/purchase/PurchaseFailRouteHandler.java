/*
 * Turns a failed purchase into a failure route, like PurchaseErrorHandler but without any
 * analytics event. It parses the error's raw string into an EasyPlanPurchaseFailErrorResponse and
 * builds an EasyPlanPurchaseSuccessFailedRoute from the parsed type, title and message. The
 * variant chosen at construction selects one of two switch branches; they differ only in the
 * type-token class given to Gson and build the same route shape. The throwable argument is cast
 * but not used.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.google.gson.Gson;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseFailErrorResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.ErrorData;
import com.evnorex.robi_airtel_super_app.gen_utils.ExtensionsKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PurchaseFailRouteHandler implements Function2 {
    // Selects which generated type token is used to parse the error body
    public final int variant;
    public final NavHostController $navController;

    /**
     * Variant 0 takes the first branch; any other value, negatives included, takes the default
     * branch.
     */
    public PurchaseFailRouteHandler(NavHostController navHostController, int i) {
        this.variant = i;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Throwable th = (Throwable) obj;
        CommonError.Error error = (CommonError.Error) obj2;
        switch (i) {
            case 0:
                // A null error means a null raw string, so Gson yields null and the route gets
                // null type, title and message.
                String rawErrorString = error != null ? error.getRawErrorString() : null;
                EasyPlanPurchaseFailErrorResponse easyPlanPurchaseFailErrorResponse = null;
                try {
                    easyPlanPurchaseFailErrorResponse = (EasyPlanPurchaseFailErrorResponse) new Gson().fromJson(rawErrorString, new PurchaseDetailsScreenKt$PackDetailsScreenImpl$10$invoke$lambda$30$lambda$6$lambda$5$$inlined$fromJson$1().getType());
                } catch (Exception e) {
                    ExtensionsKt.handleException(e);
                }
                ErrorData error2;
                if (easyPlanPurchaseFailErrorResponse != null) {
                    System.out.println((Object) ExtensionsKt.toDebugString(easyPlanPurchaseFailErrorResponse));
                    error2 = easyPlanPurchaseFailErrorResponse.getError();
                } else {
                    error2 = null;
                }
                // The leading false marks a failure; the type, title and message come from the
                // parsed error or are null.
                NavController.u(this.$navController, new EasyPlanRoute.EasyPlanPurchaseSuccessFailedRoute(false, error2 != null ? error2.getType() : null, error2 != null ? error2.getTitle() : null, error2 != null ? error2.getMessage() : null, null, null, 48, null), null, 6);
                return Unit.INSTANCE;
            default:
                // Same as case 0 apart from the type token; a change to parsing or to the route in
                // one branch must also be made here, or the two paths will behave differently.
                String rawErrorString2 = error != null ? error.getRawErrorString() : null;
                EasyPlanPurchaseFailErrorResponse easyPlanPurchaseFailErrorResponse2 = null;
                try {
                    easyPlanPurchaseFailErrorResponse2 = (EasyPlanPurchaseFailErrorResponse) new Gson().fromJson(rawErrorString2, new PurchaseDetailsScreenKt$PackDetailsScreenImpl$10$invoke$lambda$30$lambda$20$lambda$19$$inlined$fromJson$1().getType());
                } catch (Exception e2) {
                    ExtensionsKt.handleException(e2);
                }
                ErrorData error3;
                if (easyPlanPurchaseFailErrorResponse2 != null) {
                    System.out.println((Object) ExtensionsKt.toDebugString(easyPlanPurchaseFailErrorResponse2));
                    error3 = easyPlanPurchaseFailErrorResponse2.getError();
                } else {
                    error3 = null;
                }
                NavController.u(this.$navController, new EasyPlanRoute.EasyPlanPurchaseSuccessFailedRoute(false, error3 != null ? error3.getType() : null, error3 != null ? error3.getTitle() : null, error3 != null ? error3.getMessage() : null, null, null, 48, null), null, 6);
                return Unit.INSTANCE;
        }
    }
}
