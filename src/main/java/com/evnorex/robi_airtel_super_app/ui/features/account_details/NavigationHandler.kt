/*
 * Turns a kind code into one navigation on the given controller, called with no arguments as a
 * plain function.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute

/**
 * Kind selects the destination: 0 voice, 1 sms and 3 ratecutter deals deep links, 2 and 4 the
 * bills route, 5 the transfer landing route, and any other value the internet deals link.
 */
internal class NavigationHandler(
  private val controller: NavHostController,
  private val kind: Int,
) : () -> Unit {

  override fun invoke() {
    when (kind) {
      // The provider instance must be set or this throws; a null URI skips navigation silently.
      0 -> DeepLinksProvider.instance!!.buildDealsUri("voice", "")?.let { controller.navigate(deepLink = it) }
      1 -> DeepLinksProvider.instance!!.buildDealsUri("sms", "")?.let { controller.navigate(deepLink = it) }
      2 -> controller.navigate(route = RoamingBillRoute.BillsRoute)
      3 -> DeepLinksProvider.instance!!.buildDealsUri("ratecutter", "")?.let { controller.navigate(deepLink = it) }
      4 -> controller.navigate(route = RoamingBillRoute.BillsRoute)
      5 -> controller.navigate(route = RoamingRoute.EmployeeRoute.TransferLandingRoute)
      else -> DeepLinksProvider.instance!!.buildDealsUri("internet", "")?.let { controller.navigate(deepLink = it) }
    }
  }
}
