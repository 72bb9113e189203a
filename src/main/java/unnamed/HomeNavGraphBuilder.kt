/*
 * Registers the home tab destinations on a NavGraphBuilder when invoked: HomeLanding, Discover and
 * Shop as composable destinations with deep links, and SuperDeals as a nested graph filled by
 * offersGraph. Deep links come from DeepLinksProvider.instance, which must already be set, since
 * each !! throws NullPointerException otherwise. The constructor values reach only the HomeLanding
 * screen; Discover and Shop use fixed content from ComposableSingletonsHomeTabGraph.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.navigation
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.navigation.graphs.offersGraph

import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.HomeTabRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute


class HomeNavGraphBuilder(
    val modifier: Modifier,
    val appGuideStateManager: AppGuideStateManager,
    val isDelivered: Boolean,
    val appGuiderViewModel: HomeAppGuiderViewModel,
    ) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // HomeTabRoute.HomeLanding
        val deepLinksProviderHome = DeepLinksProvider.instance!!
        // The first deep link name is read from a string resource through the provider's context,
        // then joined with the "home_banner" links into one list.
        val homeRoute = deepLinksProviderHome.context.getString(R.string.home_deep_link_name)
        val homeRoutes = deepLinksProviderHome.toNavDeepLinks(homeRoute, null) +
                deepLinksProviderHome.toNavDeepLinks("home_banner", null)
        // Navigation arguments are handed to HomeLandingScreenLambda through this wrapper.
        val homeLandingScreen = HomeLandingScreenLambda(modifier, appGuideStateManager, isDelivered, appGuiderViewModel)
        // Adapts the scope-receiver content lambda to HomeLandingScreenLambda, passing the
        // AnimatedContentScope and the back stack entry as two arguments.
        val homeLandingContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            homeLandingScreen(this, it)
        }
        // Built by hand rather than through composable(): the empty map means no custom argument
        // NavTypes, and the destination is added only after the apply block has attached its links
        // and transitions.
        navGraphBuilder.destination(
            ComposeNavigatorDestinationBuilder(
                navGraphBuilder.provider.getNavigator(ComposeNavigator::class.java),
                HomeTabRoute.HomeLanding::class,
                mapOf(),
                homeLandingContent
            ).apply {
                homeRoutes.forEach { link ->
                    deepLink(link)
                }
                // Null transitions leave animation to whatever the enclosing NavHost defines;
                // Discover and Shop set the same five nulls.
                enterTransition = null
                exitTransition = null
                popEnterTransition = null
                popExitTransition = null
                sizeTransform = null
            }
        )

        // HomeTabRoute.SuperDeals
        navGraphBuilder.navigation<HomeTabRoute.SuperDeals>(
            startDestination = RootRoute.OffersRoutes.OffersScreen(),
            typeMap = mapOf(),
            deepLinks = listOf()
        ) {
            offersGraph()
        }

        // HomeTabRoute.Discover
        val deepLinksProvider = DeepLinksProvider.instance!!
        val discoverDeepLinks = deepLinksProvider.toNavDeepLinks(deepLinksProvider.context.getString(R.string.discover_deep_link_name), null) +
                deepLinksProvider.toNavDeepLinks("lifestyle", null) +
                DeepLinksProvider.instance!!.toNavDeepLinks("news", null) +
                DeepLinksProvider.instance!!.toNavDeepLinkList("namaz_timings", "namaztiming")

        navGraphBuilder.destination(
            ComposeNavigatorDestinationBuilder(
                navGraphBuilder.provider.getNavigator(ComposeNavigator::class.java),
                HomeTabRoute.Discover::class,
                mapOf(),
                ComposableSingletonsHomeTabGraph.discoverDestination
            ).apply {
                discoverDeepLinks.forEach { link ->
                    deepLink(link)
                }
                enterTransition = null
                exitTransition = null
                popEnterTransition = null
                popExitTransition = null
                sizeTransform = null
            }
        )

        // HomeTabRoute.Shop
        val deepLinksProviderShop = DeepLinksProvider.instance!!.getShopLocatorDeepLinks()
        navGraphBuilder.destination(
            ComposeNavigatorDestinationBuilder(
                navGraphBuilder.provider.getNavigator(ComposeNavigator::class.java),
                HomeTabRoute.Shop::class,
                mapOf(),
                ComposableSingletonsHomeTabGraph.shopDestination
            ).apply {
                deepLinksProviderShop.forEach { link ->
                    deepLink(link)
                }
                enterTransition = null
                exitTransition = null
                popEnterTransition = null
                popExitTransition = null
                sizeTransform = null
            }
        )
    }
}
