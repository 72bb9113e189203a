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
        // Every call goes to the failure route with the first value FALSE, no member type and no
        // response (so no response JSON either).
        MyFamilyRoute.FamilyPackPurchaseSuccessFailedRoute route = new MyFamilyRoute.FamilyPackPurchaseSuccessFailedRoute(Boolean.FALSE,
                null, null, "");
        controller.navigate(route, null, null);
        return Unit.INSTANCE;
    }
}
