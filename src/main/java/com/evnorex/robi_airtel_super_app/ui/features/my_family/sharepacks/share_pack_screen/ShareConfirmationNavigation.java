/*
 * Navigates to the share confirmation route when invoked, with no navigation options and no
 * navigator extras. The route is a single shared object, so every call goes to the same
 * destination without arguments. It returns Unit so it can serve as a no-argument callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.share_pack_screen;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareConfirmationNavigation implements Function0 {
    public final NavHostController navController;

    public ShareConfirmationNavigation(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        PackShareRoute.ShareConfirmationRoute route = PackShareRoute.ShareConfirmationRoute.INSTANCE;
        // No navigation options or extras.
        this.navController.navigate(route, null, null);
        return Unit.INSTANCE;
    }
}
