package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Failure callback whose two arguments are both ignored.
 */
public final class FamilyPackPurchaseFailureHandler implements Function2 {

    public final NavHostController navController;

    public FamilyPackPurchaseFailureHandler(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NavController controller = navController;
        // Every call goes to the failure route with the first value FALSE and the remaining three
        // values null.
        MyFamilyRoute.FamilyPackPurchaseSuccessFailedRoute route = new MyFamilyRoute.FamilyPackPurchaseSuccessFailedRoute(Boolean.FALSE,
                null, null, null, 14, null);
        NavController.u(controller, route, null, 6);
        return Unit.INSTANCE;
    }
}
