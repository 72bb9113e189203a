/*
 * Wraps one navigation step from the member detail screen as a no-argument function, so it can be
 * passed where a click callback is expected. The kind chosen at construction decides the target,
 * and the stored phone number travels with it, either inside a RechargeLandingDataModel or into
 * the offers deeplink.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail

import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

/**
 * Navigation action: kind 0 opens the recharge landing screen,
 * any other kind opens the offers screen deeplink.
 */
class MemberDetailNavAction : () -> Unit {
    val kind: Int
    val navController: NavHostController?
    val phoneNumber: String?

    constructor(navController: NavHostController, phoneNumber: String?) {
        kind = 0
        this.navController = navController
        this.phoneNumber = phoneNumber
    }

    constructor(phoneNumber: String?, navController: NavHostController?, kind: Int) {
        this.kind = kind
        this.phoneNumber = phoneNumber
        this.navController = navController
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                navController!!.navigate(
                    RechargeRoute.RechargeLandingRoute(
                        RechargeLandingDataModel(phoneNumber)
                    )
                )
            }

            // Kind 1 navigates only when both the deeplink and the controller are non-null;
            // otherwise the call does nothing.
            1 -> {
                val uri = RootRoute.OffersRoutes.OffersScreen.buildDeeplink(phoneNumber.orEmpty())
                if (uri != null && navController != null) {
                    navController.navigate(uri)
                }
            }

            else -> {
                // Other kinds, such as 2, check only that the deeplink is non-null before
                // navigating.
                val uri = RootRoute.OffersRoutes.OffersScreen.buildDeeplink(phoneNumber.orEmpty())
                if (uri != null) {
                    navController!!.navigate(uri)
                }
            }
        }
    }
}
