/*
 * Acts as a click handler that opens the Super Deals screen. It switches the host controller to
 * that tab when the host graph has the route, and otherwise sends the inner controller to an app
 * deep link built from a string resource.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like

import android.content.Context
import android.net.Uri
import androidx.navigation.NavHostController
import androidx.navigation.contains
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateReplacing
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.HomeTabRoute

class SuperDealsNavigator(
    private val hostController: NavHostController,
    private val navController: NavHostController,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val hasSuperDeals = hostController.graph.contains(HomeTabRoute.SuperDeals)
        if (hasSuperDeals) {
            hostController.navigateReplacing(HomeTabRoute.SuperDeals)
        } else {
            // DeepLinksProvider.instance must be set before this runs, as the !! throws otherwise.
            navController.navigate(
                Uri.parse(
                    DeepLinksProvider.instance!!.buildAppDeepLink(
                        context.getString(R.string.ps5_superdeals)
                    )
                )
            )
        }
    }
}
