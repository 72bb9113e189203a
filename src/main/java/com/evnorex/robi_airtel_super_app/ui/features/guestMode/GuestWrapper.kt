/*
 * Draws the wrapped content, then for every user type but Brand checks each navigation change
 * against per-user-type feature lists from the repository's settings, and navigates up when the
 * current screen is not allowed. The LoginViewModel scoped to the hosting activity supplies the
 * user type and the login session state. A local list pairs feature keys with routes, and a
 * whitelist holds routes that never trigger the navigation. Separately, a pending deep link whose
 * host matches the guest points string shows GuestModeDialog unless allowGuest is true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.guestMode

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.GuestRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalDeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.HomeTabRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.NoorRoutes
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.ShebaLocatorRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isCurrentRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun GuestWrapper(
    navController: NavHostController?,
    allowGuest: Boolean = false,
    onNavigateUp: () -> Unit = { navController?.navigateUp() },
    content: @Composable () -> Unit
) {

    // Content is drawn before any check, so it stays on screen even when the Brand early return
    // below skips everything else.
    content()

    // In inspection mode no view model is created, so userType is null and the effect below
    // returns before checking anything.
    val viewModel = if (!LocalInspectionMode.current) {
        val activity = findActivity()
        if (activity is ComponentActivity) {
            // Scoping to the activity gives every GuestWrapper in that activity the same
            // LoginViewModel instance.
            viewModel<LoginViewModel>(activity)
        } else null
    } else null

    val userType = viewModel?.preferencesFlow?.collectAsStateWithLifecycle()?.value

    // Brand users get no route checks and no guest dialog.
    if (userType == UserType.Brand) return

    val exploreLifestyle = stringResource(R.string.explore) to (HomeTabRoute.Discover)
    val lifestyle = "lifestyle" to (HomeTabRoute.Discover)
    val shop = stringResource(R.string.shop) to (HomeTabRoute.Shop)


    val sheba = stringResource(R.string.sheba_points_locator) to (ShebaLocatorRoute.ShebaLocatorMapRoute)
    val noor = "namaz_timing" to (NoorRoutes.NoorHomeRoute)


    val easyPlan = stringResource(R.string.easy_plan) to (EasyPlanRoute.PurchaseDetailsLandingRoute)
    val easyPlanBuy = stringResource(R.string.easy_plan_buy_packs) to (EasyPlanRoute.PurchaseDetailsLandingRoute)
    val offers = stringResource(R.string.order_history) to (RootRoute.OffersRoutes.OffersScreen)

    // Each pair is a feature key and its route; a route counts as enabled when its key is in the
    // user type's feature set. Some keys are localized strings and others are literals, and both
    // "lifestyle" and the explore string map to Discover.
    val list: ArrayList<Pair<String, Any>> = arrayListOf(
        exploreLifestyle,lifestyle,shop,sheba,noor,easyPlan, easyPlanBuy,offers,
    )

    // Only NonBrand and Partner users get profile editing, both as a feature key here and as a
    // whitelisted route below.
    if (userType == UserType.NonBrand || userType == UserType.Partner){
        list.add(stringResource(R.string.profile) to (RootRoute.ProfileEditRoute))
    }

    val deeplinkHandler = LocalDeeplinkHandler.current

    val currentWhiteList = arrayListOf(
        RootRoute.MoreMenuRoute,
        RootRoute.ProfileRoute,
        EasyPlanRoute.EasyPlanBuyRoute,
        RootRoute.OffersRoutes.OffersScreen,
        HomeTabRoute.HomeLanding,
        RootRoute.InAppBrowserRoute,
        RootRoute.SSORoute,
        RootRoute.CustomThemeRoute,
        ShebaLocatorRoute.ShebaLocatorDetailsRoute
    )

    if (userType == UserType.NonBrand || userType == UserType.Partner){
        currentWhiteList.add(RootRoute.ProfileEditRoute)
    }

    val loginState = viewModel?.loginSessionFlow?.collectAsStateWithLifecycle()
    val backStackEntry = navController?.currentBackStackEntryFlow?.collectAsStateWithLifecycle(null)

    // The check reruns whenever the destination, the user type or the login state changes.
    LaunchedEffect(backStackEntry?.value, userType, loginState?.value) {
        val entry = backStackEntry?.value?.destination ?: return@LaunchedEffect
        val user = userType ?: return@LaunchedEffect

        // Reading the settings runs on the Default dispatcher, and navigation switches back to
        // Main further down.
        withContext(Dispatchers.Default) {

            val settings = viewModel?.mainRepository?.observeSettings()?.value
            if (settings !is CommonSettings) return@withContext
            val guestUserFeatures = settings.guestUserFeatures ?: return@withContext

            // User types not listed here map to null, which ends the check at the empty-set test.
            val guest =  when(user){
                UserType.Brand -> return@withContext
                UserType.Guest ->  guestUserFeatures.guest
                UserType.NonBrand ->  guestUserFeatures.nonbrand
                UserType.Partner ->  guestUserFeatures.partner
                else -> null
            }

            val set = guest?.toHashSet()

            // A missing or empty feature list applies no restriction at all.
            if (set.isNullOrEmpty()) return@withContext

            if (!GuestRoute.isRegistered(entry.route)){ // if current route is not in GuestRoutes.
                logMessage(entry.route,"CURRENT_ROUTE")
                // goToLogin is true only when no enabled feature key matches the current route and
                // the state is not LoggedOut with an expired token. Example: with the set
                // {"lifestyle"} while on Discover, any() is true, so there is no navigation.
                val goToLogin = !list.any { (route, target) ->  set.contains(route) && target.isCurrentRoute(navController)} &&
                        !(loginState?.value is LoginSessionStates.LoggedOut && (loginState.value as LoginSessionStates.LoggedOut).tokenExpired)

                if (goToLogin){
                    // Whitelisted routes are kept even when goToLogin is true.
                    if (!currentWhiteList.any { it.isCurrentRoute(navController) }){
                        withContext(Dispatchers.Main){
                            onNavigateUp()
                            // setDefaultDeeplink is called only when a DeeplinkHandler is present
                            // in the composition.
                            if (deeplinkHandler != null){
                                DeeplinkHandler.setDefaultDeeplink()
                            }
                        }
                    }
                }

            }
        }
    }


    val deeplink = deeplinkHandler?.pendingDeepLinkFlow?.collectAsStateWithLifecycle()?.value

    // Only the host of the pending deep link is compared, and a null link gives a null host, which
    // never matches.
    val host = deeplink?.let { Uri.parse(it) }?.host
    if (host == stringResource(R.string.guest_robi_points) && !allowGuest){
        // The dialog needs a controller, so nothing is shown when navController is null.
        if (navController != null) GuestModeDialog(controller = navController, useBottomSheet = true)
    }

}
