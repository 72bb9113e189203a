/*
 * Registers the Sheba locator's map destination, which deep links can open, and its details
 * destination, whose arguments are decoded with the route's type map.
 */
package unnamed

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_details_screen.shebaLocatorDetailsDestination
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.MapRouteLambda
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.ShebaLocatorRoute

/** Sheba (service centre) locator map and details. */
fun NavGraphBuilder.shebaLocatorGraph() {
    // DeepLinksProvider.instance must already be set when this graph is built, or the !! throws;
    // the links come from the localized name and the two fixed names.
    val deepLinks = with(DeepLinksProvider.instance!!) {
        toNavDeepLinkList(
            context.getString(R.string.sheba_locator_deep_link_name),
            "shop_locator",
            "shoplocator"
        )
    }
    composable<ShebaLocatorRoute.ShebaLocatorMapRoute>(
         deepLinks = deepLinks,
         content = MapRouteLambda
    )
    // Without this typeMap, the details route's non-primitive arguments could not be turned into
    // navigation arguments.
    composable<ShebaLocatorRoute.ShebaLocatorDetailsRoute>(
         typeMap = ShebaLocatorRoute.ShebaLocatorDetailsRoute.typeMap,
         content = shebaLocatorDetailsDestination
    )
}
