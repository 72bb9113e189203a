/*
 * Turns an integer action id, fixed when the object is built, into one navigation step on the
 * given NavHostController. The object is itself a () -> Unit, so it can be passed wherever a plain
 * click callback is expected, and each call runs the branch for that id. Several ids share a
 * branch. Ids 5, 7, 8, 10, 11, 25 and 26 all go to the guest home, and 16 through 22 plus 24 all
 * reach the roaming landing screen. Any id that is not listed falls through to a plain navigation
 * to HomeRoute.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount

import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.ui.navigation.navigateAndPopUpTo
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateTo
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToGuest
import com.evnorex.robi_airtel_super_app.ui.navigation.setSavedStateValue
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute

/** Runs the navigation action selected by [actionId] on [navController]. */
class AddAccountNavigation(
    val navController: NavHostController,
    val actionId: Int
) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            // Id 0 writes the "add-account" flag as true and only then pops the back stack, so the
            // flag is recorded before this screen is removed.
            0 -> {
                navController?.setSavedStateValue("add-account", true)
                navController?.popBackStack()
            }

            1 -> navController.navigate(RootRoute.ProfileEditRoute)

            2 -> navController.navigateUp()

            // The URI builder can return null. In that case the safe call skips navigation, so id
            // 3 does nothing at all.
            3 -> DeepLinksProvider.instance!!.buildDealsUri("myoffer", "")
                ?.let { navController.navigate(it) }
            // Id 4 opens EasyPlanGraph, with HomeRoute passed as the pop-up target.
            4 -> navController.navigateAndPopUpTo(
                route = EasyPlanGraph,
                popUpToRoute = RootRoute.HomeRoute
            )
            5, 7, 8, 10, 11 -> navController.navigateToGuest(RootRoute.HomeRoute)
            6, 12, 15 -> navController.popBackStack()

            9 -> navController.navigate(SettingsRoute.SelectPaymentMethodRoute)

            13 -> navController.navigate(RoamingRoute.PassportFetchRoute)

            14 -> navController.navigate(RootRoute.CountrySelectionRoute())

            16, 17, 18, 19, 20, 21, 22, 24 -> navController.navigateTo(
                RoamingRoute.RoamingLandingRoute
            )

            25, 26 -> navController?.navigateToGuest(
                RootRoute.HomeRoute
            )

            // Id 23 builds a fresh RoamingOffersRoute with default arguments. The else branch
            // catches every unlisted id, such as -1 or 27, and sends it to HomeRoute.
            23 -> navController.navigate(RoamingRoute.RoamingOffersRoute())
            else -> navController.navigateTo(RootRoute.HomeRoute)
        }
    }
}
