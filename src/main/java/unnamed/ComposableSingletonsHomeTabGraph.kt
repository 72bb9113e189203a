/*
 * Provides the composable content for the home tab's Shop and Discover destinations and a back
 * guard. Each destination lambda decodes its typed route from the back stack entry and then shows
 * its screen. Discover first reads the deep link intent that navigation stores in the entry's
 * arguments. It matches that intent's data string against known deep link patterns to choose where
 * the screen scrolls.
 */
package unnamed

import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.ui.components.BackGuard
import com.evnorex.robi_airtel_super_app.ui.features.discover.DiscoverScreen
import com.evnorex.robi_airtel_super_app.ui.features.discover.DiscoverScreenScrollTo
import com.evnorex.robi_airtel_super_app.ui.features.shop.ShopScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.HomeTabRoute

object ComposableSingletonsHomeTabGraph {

    val shopDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        backStackEntry.toRoute<HomeTabRoute.Shop>()
        ShopScreen()
    }

    val discoverDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val dataString = backStackEntry.arguments
            ?.let { BundleCompat.getParcelable(it, "android-support-nav:controller:deepLinkIntent", Intent::class.java) }
            ?.dataString
        // Pick the section to scroll to from the deep link that opened this screen
        val scrollTo = if (!dataString.isNullOrEmpty()) {
            // DeepLinksProvider.instance must already be set whenever Discover opens with a
            // non-empty deep link string, because the !! throws otherwise.
            val provider = DeepLinksProvider.instance!!
            // Matching is exact string equality against each uriPattern, so a link differing in
            // any character falls through to Default.
            if (provider.toNavDeepLinks("news", null).map { it.uriPattern }.contains(dataString)) {
                DiscoverScreenScrollTo.News
            } else if (provider.toNavDeepLinks("namaz_timings", "namaztiming").map { it.uriPattern }.contains(dataString)) {
                DiscoverScreenScrollTo.Namaz
            } else {
                DiscoverScreenScrollTo.Default
            }
        } else {
            // This branch is reached when there are no arguments, no stored intent, or an empty
            // data string.
            DiscoverScreenScrollTo.Default
        }
        backStackEntry.toRoute<HomeTabRoute.Discover>()
        DiscoverScreen(scrollTo = scrollTo)
    }

    val backGuardContent: @Composable () -> Unit = {
        BackGuard()
    }
}
