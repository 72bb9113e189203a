/*
 * Handles a failed roaming pack purchase by navigating to the purchase success/failed route.
 * invoke builds a RoamingPackPurchaseSuccessFailedRoute with false as its first argument, and with
 * the error's title and message when an error is given. Null stands in for both when the error is
 * null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RoamingPackPurchaseErrorNavigator implements Function2<Throwable, CommonError.Error,
		Unit> {

	public final NavHostController navController;

	public RoamingPackPurchaseErrorNavigator(NavHostController navController) {
		this.navController = navController;
	}

	@Override
	public Unit invoke(Throwable throwable, CommonError.Error error) {
		// No success response, and so an empty JSON copy of it
		RoamingRoute.RoamingPackPurchaseSuccessFailedRoute route = new RoamingRoute.RoamingPackPurchaseSuccessFailedRoute(
				false,
				error != null ? error.getTitle() : null,
				error != null ? error.getMessage() : null,
				null,
				""
		);

		// No navigation options or navigator extras are given, so the navigation library's
		// defaults apply to the back stack.
		navController.navigate(route, null, null);
		return Unit.INSTANCE;
	}
}
