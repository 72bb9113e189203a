/*
 * Performs one navigation move on a single NavHostController, picked by the which index when
 * invoke runs. Most indices call navigate with a route object and no options or extras. Others go
 * through NavHelpersKt helpers or pop the back stack, and two of these write a saved-state value
 * first. Many indices share the same move, so changing the behaviour of one index does not change
 * its twins.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page;

import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabs;
import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AxentecRoutes;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.HomeTabRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyGraph;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.NotificationRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeNavigationAction implements Function0<Unit> {
    /**
     * Indices 0 to 28 have their own branches; any other value, negative included, falls into the
     * default branch that flags add-account and pops.
     */
    public final int which;

    /**
     * May be null only for indices whose branch checks it: 5, 6, 24, 26, 27 and the default. The
     * other branches that call its methods directly throw NullPointerException on null.
     */
    public final NavHostController navController;

    public HomeNavigationAction(NavHostController navHostController, int i) {
        this.which = i;
        this.navController = navHostController;
    }

    @Override
    public final Unit invoke() {
        int i = this.which;
        NavHostController navHostController = this.navController;
        switch (i) {
            case 0:
                navHostController.navigate((Object) NotificationRoute.NotificationListRoute.INSTANCE, (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            case 1:
                navHostController.navigate((Object) RootRoute.MoreMenuRoute.INSTANCE, (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            case 2:
                navHostController.navigate((Object) AxentecRoutes.AxentecHomeRoute.INSTANCE, (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            case 3:
                // Cases 3 and 4 both open account details with argument 0.
                navHostController.navigate((Object) new RootRoute.AccountDetailsRoute(0), (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            case 4:
                navHostController.navigate((Object) new RootRoute.AccountDetailsRoute(0), (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            case 5:
                if (navHostController != null) {
                    // Cases 5 and 6 open the same profile route, differing only in the ProfileTabs
                    // value passed.
                    navHostController.navigate((Object) new RootRoute.ProfileRoute(ProfileTabs.PROFILE), (NavOptions) null, (Navigator.Extras) null);
                }
                return Unit.INSTANCE;
            case 6:
                if (navHostController != null) {
                    navHostController.navigate((Object) new RootRoute.ProfileRoute(ProfileTabs.ACCOUNT), (NavOptions) null, (Navigator.Extras) null);
                }
                return Unit.INSTANCE;
            case 7:
                // Indices 7, 15 and 20 all go home through navigateToHome; 8, 9, 14 and 16 all go
                // to MyFamilyGraph through navigateTo.
                NavHelpersKt.navigateToHome(navHostController);
                return Unit.INSTANCE;
            case 8:
                NavHelpersKt.navigateTo(navHostController, MyFamilyGraph.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                NavHelpersKt.navigateTo(navHostController, MyFamilyGraph.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                // Indices 10, 11 and 23 only pop; 27 pops too but skips the call when the
                // controller is null.
                navHostController.popBackStack();
                return Unit.INSTANCE;
            case 11:
                navHostController.popBackStack();
                return Unit.INSTANCE;
            case 12:
                navHostController.navigate((Object) RootRoute.ProfileEditRoute.INSTANCE, (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            case 13:
                // The selectedTab value 1 is written first and the pop follows; swapping the two
                // calls would run setSavedStateValue after the entry has already been popped.
                NavHelpersKt.setSavedStateValue(navHostController, "selectedTab", 1);
                navHostController.popBackStack();
                return Unit.INSTANCE;
            case 14:
                NavHelpersKt.navigateTo(navHostController, MyFamilyGraph.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                NavHelpersKt.navigateToHome(navHostController);
                return Unit.INSTANCE;
            case 16:
                NavHelpersKt.navigateTo(navHostController, MyFamilyGraph.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                navHostController.navigate((Object) new PackShareRoute.SharePackRoute(null), (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            case 18:
                // Index 18 uses navigateKeepingDestination and 19 uses navigateReplacing, rather
                // than plain navigate, for the home landing tab and global search.
                NavHelpersKt.navigateKeepingDestination(navHostController, HomeTabRoute.HomeLanding.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                NavHelpersKt.navigateReplacing(navHostController, RootRoute.GlobalSearchRoute.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                NavHelpersKt.navigateToHome(navHostController);
                return Unit.INSTANCE;
            case 21:
                // Indices 21, 22, 24, 25 and 26 all call navigateToGuest with HomeRoute; only 24
                // and 26 check the controller for null first.
                NavHelpersKt.navigateToGuest(navHostController, RootRoute.HomeRoute.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                NavHelpersKt.navigateToGuest(navHostController, RootRoute.HomeRoute.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                navHostController.popBackStack();
                return Unit.INSTANCE;
            case 24:
                if (navHostController != null) {
                    NavHelpersKt.navigateToGuest(navHostController, RootRoute.HomeRoute.INSTANCE);
                }
                return Unit.INSTANCE;
            case 25:
                NavHelpersKt.navigateToGuest(navHostController, RootRoute.HomeRoute.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                if (navHostController != null) {
                    NavHelpersKt.navigateToGuest(navHostController, RootRoute.HomeRoute.INSTANCE);
                    return Unit.INSTANCE;
                }
                // Unlike every other branch, 26 returns null rather than Unit when the controller
                // is null, so a caller that uses the return value sees the difference.
                return null;
            case 27:
                if (navHostController != null) {
                    navHostController.popBackStack();
                }
                return Unit.INSTANCE;
            case 28:
                navHostController.navigate((Object) SettingsRoute.PhoneNumberPromptRoute.INSTANCE, (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            default:
                if (navHostController != null) {
                    // The default branch writes add-account as TRUE and then pops. Each call is
                    // skipped on its own when the controller is null, so with null nothing happens
                    // and Unit is still returned.
                    NavHelpersKt.setSavedStateValue(navHostController, "add-account", Boolean.TRUE);
                }
                if (navHostController != null) {
                    navHostController.popBackStack();
                }
                return Unit.INSTANCE;
        }
    }
}
