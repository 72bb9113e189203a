/*
 * Callback for a failed main-balance purchase; it receives a Throwable and an error that may be
 * null. It logs an initiated-checkout event for the stored pack name and offer with Main Balance
 * and false. It then builds a PurchaseSuccessFailedRoute from FALSE, the error's title and
 * message, and the current offer's top tag. Finally it passes that route with the nav controller
 * to NavController.u and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen;

import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PurchaseFailureHandler implements Function2 {
    public final AnalyticsManager analyticsManager;
    public final String packName;
    public final Offer offer;
    public final NavHostController navController;
    public final State offerState;

    public PurchaseFailureHandler(AnalyticsManager analyticsManager, String str, Offer offer, NavHostController navHostController, State state) {
        this.analyticsManager = analyticsManager;
        this.packName = str;
        this.offer = offer;
        this.navController = navHostController;
        this.offerState = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Throwable th = (Throwable) obj;
        CommonError.Error error = (CommonError.Error) obj2;
        String packName = this.packName;
        Offer offer = this.offer;
        PackDetailsScreenKt.logInitiatedCheckout(this.analyticsManager, packName, offer, "Main Balance", false);
        Unit unit = Unit.INSTANCE;
        Offer currentOffer;
        // Each optional piece falls back to null: a null error gives a null title and message, and
        // a null current offer gives a null top tag. The tag comes from offerState at call time,
        // not from the offer field captured at construction. The trailing arguments are passed to
        // the route constructor as given.
        PackDetailsRoute.PurchaseSuccessFailedRoute purchaseSuccessFailedRoute = new PackDetailsRoute.PurchaseSuccessFailedRoute(Boolean.FALSE, error != null ? error.getTitle() : null, error != null ? error.getMessage() : null, (currentOffer = (Offer) this.offerState.getValue()) != null ? currentOffer.getTopTag() : null, null, null, 48, null);
        NavHostController navHostController = this.navController;
        // The route is built before this call, so any failure while reading the error or offer
        // happens before it.
        NavController.u(navHostController, purchaseSuccessFailedRoute, null, 6);
        return unit;
    }
}
