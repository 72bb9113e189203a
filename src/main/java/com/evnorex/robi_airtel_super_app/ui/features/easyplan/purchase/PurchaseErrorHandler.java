/*
 * Handles a failed main-balance purchase. It gets a throwable and an optional CommonError.Error,
 * tries to parse the error's raw string with Gson into an EasyPlanPurchaseFailErrorResponse,
 * records a failed purchase-result event, and builds an EasyPlanPurchaseSuccessFailedRoute marked
 * as a failure with the parsed type, title and message. Parse failures are swallowed through
 * ExtensionsKt.handleException, so the route is still built, with null fields. The throwable is
 * cast but not used.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase;

import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.google.gson.Gson;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseFailErrorResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.ErrorData;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.gen_utils.ExtensionsKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanState;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PurchaseErrorHandler implements Function2 {
    public final AnalyticsManager $analyticsManager;
    public final Offer $offer;
    public final NavHostController $navController;
    public final State $state$delegate;

    public PurchaseErrorHandler(AnalyticsManager analyticsManager, String str, Offer offer, NavHostController navHostController, State state) {
        this.$analyticsManager = analyticsManager;
        this.$offer = offer;
        this.$navController = navHostController;
        this.$state$delegate = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Throwable th = (Throwable) obj;
        CommonError.Error error = (CommonError.Error) obj2;
        // A null error gives a null raw string; Gson returns null for null input, so every error
        // field below ends up null.
        String rawErrorString = error != null ? error.getRawErrorString() : null;
        EasyPlanPurchaseFailErrorResponse easyPlanPurchaseFailErrorResponse = null;
        try {
            // The type token from an anonymous subclass gives Gson the full target type; malformed
            // JSON throws and is caught below.
            easyPlanPurchaseFailErrorResponse = (EasyPlanPurchaseFailErrorResponse) new Gson().fromJson(rawErrorString, new PurchaseDetailsScreenKt$PurchaseDetailsScreen$lambda$28$lambda$27$$inlined$fromJson$1().getType());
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
        // The event is recorded as failed (false) before the route is built, using the state value
        // at failure time.
        PurchaseDetailsScreenKt.trackPurchaseResult(this.$analyticsManager, (EasyPlanState) this.$state$delegate.getValue(), this.$offer, "main_balance", false);
        // Example: an error with a type, title and message puts those three strings into the
        // route; with no parsed error all three are null. The leading false marks the route as a
        // failure.
        NavController.u(this.$navController, new EasyPlanRoute.EasyPlanPurchaseSuccessFailedRoute(false, error2 != null ? error2.getType() : null, error2 != null ? error2.getTitle() : null, error2 != null ? error2.getMessage() : null, null, null, 48, null), null, 6);
        return Unit.INSTANCE;
    }
}
