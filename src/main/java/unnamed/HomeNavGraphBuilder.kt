package unnamed

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.compose.NavGraphBuilderKt

import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.HomeTabRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

import navgraph.GraphBuilderLambda

class HomeNavGraphBuilder(
    val modifier: Modifier,
    val appGuideStateManager: AppGuideStateManager,
    val isDelivered: Boolean,
    val appGuiderViewModel: HomeAppGuiderViewModel,
    ) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // HomeTabRoute.HomeLanding
        val deepLinksProviderHome = DeepLinksProvider.instance!!
        val homeRoute = deepLinksProviderHome.context.getString(2131952383)
        // Links from the resource route and from "home_banner" all attach to the same HomeLanding
        // destination, in list order.
        val homeRoutes = deepLinksProviderHome.toNavDeepLinks(homeRoute, null) +
                deepLinksProviderHome.toNavDeepLinks("home_banner", null)
        // Navigation arguments are handed to HomeTabGraphKt$homeLandingScreen$1 through this
        // wrapper.
        val homeLandingContent = ComposableLambdaImpl(
            `HomeTabGraphKt$homeLandingScreen$1`(modifier, appGuideStateManager, isDelivered, appGuiderViewModel),
            -123958617,
            true
        )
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
                // Null transitions leave animation to the enclosing NavHost defaults. The same
                // pattern is used for every destination here.
                enterTransition = null
                exitTransition = null
                popEnterTransition = null
                popExitTransition = null
                sizeTransform = null
            }
        )

        // HomeTabRoute.SuperDeals
        NavGraphBuilderKt.b(
            navGraphBuilder,
            RootRoute.OffersRoutes.OffersScreen(),
            HomeTabRoute.SuperDeals::class,
            mapOf(),
            listOf(),
            GraphBuilderLambda(13)
        )

        // HomeTabRoute.Discover
        val deepLinksProvider = DeepLinksProvider.instance!!
        // Four sources are combined, so any of these links opens Discover. namaz_timings uses
        // toNavDeepLinkList with a second name.
        val discoverDeepLinks = deepLinksProvider.toNavDeepLinks(deepLinksProvider.context.getString(2131952139), null) +
                deepLinksProvider.toNavDeepLinks("lifestyle", null) +
                DeepLinksProvider.instance!!.toNavDeepLinks("news", null) +
                DeepLinksProvider.instance!!.toNavDeepLinkList("namaz_timings", "namaztiming")

        navGraphBuilder.destination(
            ComposeNavigatorDestinationBuilder(
                navGraphBuilder.provider.getNavigator(ComposeNavigator::class.java),
                HomeTabRoute.Discover::class,
                mapOf(),
                `ComposableSingletons$HomeTabGraphKt`.discoverScreenLambda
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
                `ComposableSingletons$HomeTabGraphKt`.shopScreenLambda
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
