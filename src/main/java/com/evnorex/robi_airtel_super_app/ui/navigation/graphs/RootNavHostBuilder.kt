/*
 * Builds the app's root navigation graph as a function object: once constructed with deep link
 * lists and a start route for the Auth graph, invoking it on a NavGraphBuilder registers every
 * top-level composable destination and nested navigation graph. Deep links come from two sources:
 * the constructor's lists, and lists built at invoke time through the shared
 * DeepLinksProvider.instance, usually by pairing a string resource name with one or more literal
 * spellings. Because every such lookup uses the non-null assertion, DeepLinksProvider.instance
 * must be set before invoke runs, or the first lookup throws a NullPointerException. Feature
 * graphs are delegated to NavGraphBuilder extension functions and to helper builder objects.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.ui.Modifier
import unnamed.easyPlanGraph
import unnamed.packDetailsGraph
import unnamed.rechargeGraph
import unnamed.shebaLocatorGraph
import com.evnorex.robi_airtel_super_app.ui.features.deeplink_web_view.registerRoutes as webViewForDeepLink
import com.evnorex.robi_airtel_super_app.ui.features.global_search.addGlobalSearchDestination as globalSearchGraph
import com.evnorex.robi_airtel_super_app.ui.features.goongoon.registerRoutes as goongoonGraph
import com.evnorex.robi_airtel_super_app.ui.features.binge.addBingeLandingDestination
import com.evnorex.robi_airtel_super_app.ui.features.noor.addNoorDestinations
import com.evnorex.robi_airtel_super_app.ui.features.easyScore.EasyScoreRoute
import com.evnorex.robi_airtel_super_app.ui.features.easyScore.EasyScoreSuccessFailScreen
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.MoreMenuScreen
import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationDetailsScreen
import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationLandingScreen
import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationTncScreen
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.addCountrySelectionDestination as countryPickerScreenGraph
import com.evnorex.robi_airtel_super_app.ui.features.sso.ComposableSingletons as SsoComposableSingletons
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.EliteDiscountDetailsRoute
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EBillRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EliteRoutes
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.EliteCategoryListRoute
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.EliteCategoryDetailsRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.LoanGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.LoanRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MigrationRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.NotificationGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.NotificationRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.ShebaLocatorGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.ShebaLocatorRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SimInfoGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SimInfoRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute

/**
 * A function from NavGraphBuilder to Unit, so an instance can be passed wherever a graph-building
 * lambda is expected. All deep link lists are supplied by the caller and read only when invoke
 * runs. Each list carries the links of the destination its name gives; startRoute is the child the
 * Auth graph starts at.
 */
class RootNavHostBuilder(
    val loginNavDeepLinks: ArrayList<NavDeepLink>,
    val newSimOfferDeepLinks: List<NavDeepLink>,
    val startRoute: Any,
    val deepLinks: List<NavDeepLink>,
    val packDetailsDeepLinks: ArrayList<NavDeepLink>,
    val allOfferDeepLinks: List<NavDeepLink>,
    val loanDeepLinks: List<NavDeepLink>,
    val rechargeDeepLinks: List<NavDeepLink>,
    val callHistoryDeepLinks: List<NavDeepLink>,
    val balanceTransferDeepLinks: List<NavDeepLink>,
    val balanceDetailsDeepLinks: List<NavDeepLink>,
    val roamingDeepLinks: ArrayList<NavDeepLink>,
    val vasLandingDeepLinks: List<NavDeepLink>,
    val vasDetailsDeepLinks: ArrayList<NavDeepLink>,
    val feedbackNavDeepLinks: ArrayList<NavDeepLink>,
    val landingDeepLinks: List<NavDeepLink>
) : (NavGraphBuilder) -> Unit {
    /**
     * Registers all root destinations on the given builder in one pass and returns nothing. Every
     * deep link list is computed here, so each invocation rebuilds the lists from the provider's
     * current state rather than reusing earlier ones.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Inside this block every composable, navigation and extension call targets the passed
        // builder, so a destination exists only if its call is reached in this sequence.
        with(builder) {

            // The start destination comes from the caller, so it must be a route the auth builder
            // registers: guest home, login, OTP login, add name or link phone. No deep link sits on
            // the graph; the caller's login links open the login screen directly.
            navigation<AuthGraph>(
                startDestination = startRoute,
                deepLinks = emptyList(),
                builder = AuthDeepLinksProvider(loginNavDeepLinks, ArrayList(), 0)
            )

            // Deep links that open the home screen, including its offer sections
            composable<RootRoute.HomeRoute>(
                deepLinks = kotlin.run {
                    // The home links are the provider's own home set plus two names, lifestyle and
                    // home banner. Each name is given as its string resource value and again as a
                    // literal, so either spelling of the link reaches the home screen.
                    val homeLinks = DeepLinksProvider.instance!!.homeDeepLinks() +
                            DeepLinksProvider.instance!!.let { provider ->
                                provider.toNavDeepLinks(
                                    provider.context.getString(R.string.lifestyle_deep_link_name),
                                    null
                                ) + provider.toNavDeepLinks("lifestyle", null)
                            } +
                            DeepLinksProvider.instance!!.let { provider ->
                                provider.toNavDeepLinks(
                                    provider.context.getString(R.string.home_banner_link_name),
                                    null
                                ) + provider.toNavDeepLinks("home_banner", null)
                            }
                    // Offer links are gathered into one mutable ArrayList through apply. Each
                    // addAll appends in the order written, and the finished list is the value of
                    // the let block.
                    val offerLinks = DeepLinksProvider.instance!!.let { provider ->
                        ArrayList<NavDeepLink>().apply {
                            // Starts from the provider's default offer links; every following
                            // addAll adds one named entry point, such as data, bundle, voice, rate
                            // cutter, new SIM, recharge offers, entertainment or coin redemption.
                            addAll(provider.offerDeepLinks())
                            // Unlike most calls here, this one passes a non-null second argument
                            // ("myoffer"), so two names are handed to toNavDeepLinks at once
                            // instead of null.
                            addAll(
                                provider.toNavDeepLinks(
                                    provider.context.getString(R.string.my_offers_deep_link_name),
                                    "myoffer"
                                )
                            )
                            // Both names for the balance coin point links come from string
                            // resources, not literals.
                            addAll(
                                provider.toNavDeepLinks(
                                    provider.context.getString(R.string.balance_coin_point_deeplink_name),
                                    provider.context.getString(R.string.balance_coin_point_deeplink_name_2)
                                )
                            )
                            // The home offers name is resource-only; no literal spelling is added
                            // next to it.
                            addAll(
                                provider.toNavDeepLinks(
                                    provider.context.getString(R.string.home_offers_deep_link_name),
                                    null
                                )
                            )
                            // Two literal spellings for the internet or data pack entry are
                            // combined with + before the single addAll.
                            addAll(
                                provider.toNavDeepLinks("data_pack", null) +
                                        provider.toNavDeepLinks("internetpack", null)
                            )
                            // The bundle entry mixes a literal name with a second name read from a
                            // string resource.
                            addAll(
                                provider.toNavDeepLinks("bundle_pack", null) +
                                        provider.toNavDeepLinks(
                                            provider.context.getString(R.string.bundle_deep_link_name_2),
                                            null
                                        )
                            )
                            // Voice pack links are registered under both "voice_pack" and the
                            // shorter "voice".
                            addAll(
                                provider.toNavDeepLinks("voice_pack", null) +
                                        provider.toNavDeepLinks("voice", null)
                            )
                            // Rate cutter has a single literal spelling and no second name.
                            addAll(provider.toNavDeepLinks("rate_cutter", null))
                            // The new SIM offer is reachable both with and without the underscore.
                            addAll(
                                provider.toNavDeepLinks("new_sim_offer", null) +
                                        provider.toNavDeepLinks("newsimoffer", null)
                            )
                            // The first recharge offers name is a literal and the second comes
                            // from a resource, both in one call.
                            addAll(
                                provider.toNavDeepLinks(
                                    "recharge_offers",
                                    provider.context.getString(R.string.recharge_offers_deep_link_name_2)
                                )
                            )
                            // Entertainment is a single literal name with no alternative spelling.
                            addAll(provider.toNavDeepLinks("entertainment", null))
                            // Coin redemption links cover three spellings: "redeem_coins" paired
                            // with "redeempoint", plus "redeempoints" on its own.
                            addAll(
                                provider.toNavDeepLinks("redeem_coins", "redeempoint") +
                                        provider.toNavDeepLinks("redeempoints", null)
                            )
                        }
                    }
                    // The run block's last expression is its result: the home, offer and
                    // caller-supplied all-offer lists joined with namaz timing and news links.
                    // Each + returns a new list, so none of the inputs is modified.
                    homeLinks + offerLinks + allOfferDeepLinks +
                            DeepLinksProvider.instance!!.toNavDeepLinkList(
                                "namaz_timings",
                                "namaztiming"
                            ) +
                            DeepLinksProvider.instance!!.toNavDeepLinks("news", null)
                }
            ) { ComposableSingletonsRootNavGraphKt1.homeContent(this, it) }

            //Login
            composable<AuthRoute.VerifyOtpToLinkPhoneRoute>(
                typeMap = AuthRoute.VerifyOtpToLinkPhoneRoute.typeMap,
                deepLinks = emptyList()
            ) { RootNavGraphComposable11(this, it) }

            // A typeMap is passed for routes whose fields need a custom NavType. Type-safe
            // navigation needs it to encode and decode those fields, and toRoute on such a route
            // cannot rebuild non-primitive fields without it.
            composable<RootRoute.InAppBrowserRoute>(
                typeMap = RootRoute.InAppBrowserRoute.typeMap,
                deepLinks = emptyList()
            ) { RootNavGraphComposable12(this, it) }

            // The profile route carries a typeMap but no deep link; the tab routes below are the
            // deep-linkable profile entries.
            composable<RootRoute.ProfileRoute>(
                typeMap = RootRoute.ProfileRoute.typeMap,
                deepLinks = emptyList()
            ) { RootNavGraphComposable13(this, it) }

            // Each profile tab gets its own path under "profile/", so a link can open a specific
            // tab destination directly.
            composable<RootRoute.ProfileTabRoutes.AccountRoute>(
                deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("profile/account", null)
            ) { RootNavGraphComposable14(this, it) }

            // The "profile/profile" path maps to the tab route, not to RootRoute.ProfileRoute
            // above.
            composable<RootRoute.ProfileTabRoutes.ProfileRoute>(
                deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("profile/profile", null)
            ) { RootNavGraphComposable15(this, it) }

            // The settings tab link uses the plural "profile/settings", even though the route is
            // named SettingRoute.
            composable<RootRoute.ProfileTabRoutes.SettingRoute>(
                deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("profile/settings", null)
            ) { RootNavGraphComposable16(this, it) }

            // The rewards tab follows the same single-path pattern as the other tabs.
            composable<RootRoute.ProfileTabRoutes.RewardsRoute>(
                deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("profile/rewards", null)
            ) { RootNavGraphComposable17(this, it) }

            // The edit profile link name is read from a string resource, with null passed as the
            // second name.
            composable<RootRoute.ProfileEditRoute>(
                deepLinks = DeepLinksProvider.instance!!.let { provider ->
                    provider.toNavDeepLinks(
                        provider.context.getString(R.string.edit_profile_deep_link_name),
                        null
                    )
                },
            ) { RootNavGraphComposable2(this, it) }

            //Social Login
            composable<RootRoute.SocialLoginRoute>(
                deepLinks = emptyList()
            ) { RootNavGraphComposable18(this, it) }

            // The settings graph opens on the delete account landing route, and its children come
            // from the settingsGraph extension, which must register that start route.
            navigation<SettingsGraph>(
                startDestination = SettingsRoute.DeleteAccountLandingRoute,
                deepLinks = emptyList()
            ) {
                // Runs on the nested builder, so the routes it adds live inside SettingsGraph
                // rather than at the root.
                settingsGraph()
            }

            // This is the only destination that uses the constructor's general deepLinks list,
            // which is joined here with the balance details links.
            composable<RootRoute.AccountDetailsRoute>(
                deepLinks = deepLinks + balanceDetailsDeepLinks
            ) { RootNavGraphComposable3(this, it) }

            // The link name includes a query part ("balance?tab=internet"), which sets this
            // destination apart from the plain balance details links above.
            composable<RootRoute.AccountDetailsPpuRoute>(
                deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("balance?tab=internet", null)
            ) { RootNavGraphComposable4(this, it) }

            // The start destination is built with a default RechargeLandingDataModel, so entering
            // the graph without arguments opens the landing screen with default data. The caller's
            // recharge links sit on the graph node itself.
            navigation<RechargeGraph>(
                startDestination = RechargeRoute.RechargeLandingRoute(RechargeLandingDataModel()),
                deepLinks = rechargeDeepLinks
            ) {
                // Registers the recharge children inside RechargeGraph, which must include the
                // landing route named as the start.
                rechargeGraph()
            }

            // BillsRoute is the graph's entry.
            navigation<RoamingBillGraph>(
                startDestination = RoamingBillRoute.BillsRoute,
                deepLinks = emptyList()
            ) {
                // Adds the roaming bill children; BillsRoute must be among them for the start
                // destination to resolve.
                roamingBillNavGraph()
            }

            // The e-bill graph starts at ViewBillsRoute and has no deep link of its own.
            navigation<EBillGraph>(
                startDestination = EBillRoute.ViewBillsRoute,
                deepLinks = emptyList()
            ) {
                // The children come from the eBillGraph extension on the nested builder.
                eBillGraph()
            }

            // Built outside the graph block and attached to the start child, not to the graph.
            val simInfoNavDeepLinks = DeepLinksProvider.instance!!.let { provider ->
                provider.toNavDeepLinks("my-sims", null) +
                        provider.toNavDeepLinks("biometric", null)
            }
            // The same builder class as the Auth graph is reused, here with the SIM info links
            // copied into a new ArrayList, an empty second list and 2 as its last argument.
            navigation<SimInfoGraph>(
                startDestination = SimInfoRoute.RegisteredNumberCheckerRoute,
                deepLinks = emptyList(),
                builder = AuthDeepLinksProvider(ArrayList(simInfoNavDeepLinks), ArrayList(), 2)
            )

            // MoreMenuScreen is called directly with the plain Modifier object, so no route
            // arguments are read from the back stack entry.
            composable<RootRoute.MoreMenuRoute>(
                deepLinks = emptyList()
            ) { MoreMenuScreen(Modifier) }

            // Three names map to the whole Sheba locator graph: one from a string resource and two
            // literal spellings. A match opens the graph at its map start route.
            navigation<ShebaLocatorGraph>(
                startDestination = ShebaLocatorRoute.ShebaLocatorMapRoute,
                deepLinks = DeepLinksProvider.instance!!.let { provider ->
                    provider.toNavDeepLinkList(
                        provider.context.getString(R.string.shop_locator_link_name),
                        "shop_locator",
                        "shoplocator"
                    )
                }
            ) {
                // Registers the locator children, including ShebaLocatorMapRoute, on the nested
                // builder.
                shebaLocatorGraph()
            }

            // The graph node has no links; the caller's pack details links are passed into
            // packDetailsGraph instead. The start route is constructed with its default arguments.
            navigation<PackDetailsGraph>(
                startDestination = PackDetailsRoute.PackDetailsLandingPrivateRoute(),
                deepLinks = emptyList()
            ) {
                // Hands packDetailsDeepLinks to the builder function, which decides where inside
                // the graph they are attached.
                packDetailsGraph(packDetailsDeepLinks)
            }

            //UsageHistoryRoutes
            composable<RootRoute.UsageHistoryRoute>(
                deepLinks = DeepLinksProvider.instance!!.let { provider ->
                    provider.toNavDeepLinkList(
                        provider.context.getString(R.string.balance_usage_history_deep_link_name),
                        provider.context.getString(
                            R.string.balance_usage_history_deep_link_name_2
                        )
                    )
                }
            ) { UsageHistoryGraphLambda1.instance(this, it) }

            // The call history destination takes the literal pair plus the caller's
            // callHistoryDeepLinks, so both sources lead to the same screen.
            composable<RootRoute.UsageHistoryCallHistoryRoute>(
                deepLinks = DeepLinksProvider.instance!!.toNavDeepLinkList(
                    "usage_history",
                    "callhistory"
                ) + callHistoryDeepLinks
            ) { UsageHistoryGraphLambda2.instance(this, it) }

            // Recharge history is reachable with and without the underscore.
            composable<RootRoute.UsageHistoryRechargeRoute>(
                deepLinks = DeepLinksProvider.instance!!.toNavDeepLinkList(
                    "recharge_history",
                    "rechargehistory"
                )
            ) { UsageHistoryGraphLambda3.instance(this, it) }

            // The second name carries a {subTab} placeholder, so a link in the query form is
            // matched as a separate pattern from the bare "usage_summary".
            composable<RootRoute.UsageHistorySummaryRoute>(
                deepLinks = DeepLinksProvider.instance!!.toNavDeepLinkList(
                    "usage_summary",
                    "usage_summary?subtab={subTab}",
                )
            ) { UsageHistoryGraphLambda4.instance(this, it) }

            // Loan history has a single literal link and no alternative spelling.
            composable<RootRoute.UsageHistoryLoanRoute>(
                deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("loan_history", null)
            ) { UsageHistoryGraphLambda5.instance(this, it) }

            //SSORoutes ->

            composable<RootRoute.SSORoute>(
                typeMap = RootRoute.SSORoute.typeMap,
                deepLinks = emptyList()
            ) { SsoComposableSingletons.routeComposable(this, it) }

            // Each SSO partner route gets its own deep link; the generic SSORoute above takes a
            // typeMap and has none.
            composable<RootRoute.SSORoute.Companion.RabbitHoleRoute>(
                deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("rabbithole", null)
            ) { SsoComposableSingletons.rabbitholeComposable(this, it) }

            // Two spellings of the ticket purchase link open the BdTickets route.
            composable<RootRoute.SSORoute.Companion.BdTicketsRoute>(
                deepLinks = DeepLinksProvider.instance!!.toNavDeepLinkList(
                    "buy_ticket",
                    "buytickets",
                )
            ) { SsoComposableSingletons.bdticketsComposable(this, it) }

            // TSports is reachable through one literal link name.
            composable<RootRoute.SSORoute.Companion.TSportsRoute>(
                deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("tsports", null)
            ) { SsoComposableSingletons.tsportsComposable(this, it) }

            //SSORoutes <-

            navigation<LoanGraph>(
                startDestination = LoanRoute.LoanLandingRoute,
                deepLinks = emptyList()
            ) {
                // Builds a LoanNotificationGraphBuilder with 0 and the loan links, then invokes it
                // at once on the nested builder. The notification graph below reuses the same
                // class with 1.
                LoanNotificationGraphBuilder(0, loanDeepLinks)(this)
            }

            // The migration landing screen takes no route arguments, so it needs no typeMap or
            // toRoute.
            composable<MigrationRoute.MigrationLandingRoute>(
                deepLinks = emptyList()
            ) {
                // Rendered without reading the back stack entry.
                MigrationLandingScreen()
            }

            // No typeMap or deepLinks argument is given, so the defaults apply; toRoute rebuilds
            // the route from the entry's arguments to read its id.
            composable<MigrationRoute.MigrationDetailsRoute> { backStackEntry ->
                MigrationDetailsScreen(backStackEntry.toRoute<MigrationRoute.MigrationDetailsRoute>().id)
            }

            // The typeMap is required here because toRoute below must decode the tnc field.
            composable<MigrationRoute.MigrationTncRoute>(
                typeMap = MigrationRoute.MigrationTncRoute.typeMap,
            ) { backStackEntry ->
                val route = backStackEntry.toRoute<MigrationRoute.MigrationTncRoute>()

                // Only the decoded tnc value is passed on; the screen does not receive the back
                // stack entry.
                MigrationTncScreen(
                    tnc = route.tnc
                )
            }

            // The content is a shared lambda value rather than an inline block, as for the two
            // migration routes below.
            composable<MigrationRoute.MigrationOtpRoute>(
                typeMap = MigrationRoute.MigrationOtpRoute.typeMap,
                content = migrationOtpScreenLambda
            )

            // The success screen decodes its arguments through the route's own typeMap.
            composable<MigrationRoute.MigrationSuccessRoute>(
                typeMap = MigrationRoute.MigrationSuccessRoute.typeMap,
                content = migrationSuccessLambda
            )

            // The recharge-complete destination follows the same typeMap-plus-shared-lambda
            // pattern.
            composable<MigrationRoute.MigrationRechargeDestinationRoute>(
                typeMap = MigrationRoute.MigrationRechargeDestinationRoute.typeMap,
                content = migrationRechargeCompleteLambda
            )

            // The easy plan graph starts at the buy route and takes no deep links at the graph
            // level.
            navigation<EasyPlanGraph>(
                startDestination = EasyPlanRoute.EasyPlanBuyRoute,
                deepLinks = emptyList()
            ) {
                // Registers the easy plan children, which must include EasyPlanBuyRoute.
                easyPlanGraph()
            }

            // The referral screen is deep-linkable through "app_referral"; its FAQ route below is
            // not.
            composable<RootRoute.AppReferralRoute>(
                deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("app_referral", null)
            ) {
                // Content is delegated to a prebuilt lambda that receives the animated scope and
                // the entry.
                RouteLambda5(this, it)
            }
            // No deepLinks argument is given, so the FAQ is reachable only by in-app navigation.
            composable<RootRoute.AppReferralFaqRoute> {
                // Delegates rendering with the same scope-and-entry signature as the referral
                // route.
                RouteLambda6(this, it)
            }

            // Four spellings, with hyphens, underscores and none, are joined so each one reaches
            // customer service.
            val customerServiceNavDeepLinks = DeepLinksProvider.instance!!.let { provider ->
                provider.toNavDeepLinks("customer-svc", null) +
                        provider.toNavDeepLinks("customer_svc", null) +
                        provider.toNavDeepLinks("customer-service", null) +
                        provider.toNavDeepLinks("customercare", null)
            }
            // The same builder class is used with the customer service links, the caller's
            // feedback links as its second list, and 1 as its last argument.
            navigation<CustomerServiceGraph>(
                startDestination = CustomerServiceRoute.CustomerServiceListRoute,
                deepLinks = emptyList(),
                builder = AuthDeepLinksProvider(ArrayList(customerServiceNavDeepLinks), feedbackNavDeepLinks, 1)
            )

            //easyscore
            navigation<RootRoute.EasyScoreRoutes.EasyScoreGraph>(
                startDestination = RootRoute.EasyScoreRoutes.EasyScoreRoute,
            ) {
                // EasyScore graph children are declared inline; the start route takes no
                // arguments.
                composable<RootRoute.EasyScoreRoutes.EasyScoreRoute> {
                    // Rendered without reading the back stack entry.
                    EasyScoreRoute()
                }
                // toRoute rebuilds the result route so its fields can be passed on as plain
                // values.
                composable<RootRoute.EasyScoreRoutes.EasyScoreSuccessFail> { backStackEntry ->
                    val route = backStackEntry.toRoute<RootRoute.EasyScoreRoutes.EasyScoreSuccessFail>()
                    // The success flag, title and description go to one screen, which covers both
                    // outcomes.
                    EasyScoreSuccessFailScreen(Modifier, route.isSuccess, route.title, route.desc)
                }
            }
            //easyscore

            //balance transfer graph
            balanceTransferGraph(balanceTransferDeepLinks)

            // The notification links are collected into a mutable ArrayList holding a single name,
            // "notification".
            val notificationNavDeepLinks = DeepLinksProvider.instance!!.let { provider ->
                ArrayList<NavDeepLink>().apply {
                    addAll(provider.toNavDeepLinks("notification", null))
                }
            }
            // The notification graph node takes no links; the list built above goes to the child
            // builder instead.
            navigation<NotificationGraph>(
                startDestination = NotificationRoute.NotificationListRoute,
                deepLinks = emptyList()
            ) {
                // Same builder class as the loan graph, selected with 1 and given the notification
                // links.
                LoanNotificationGraphBuilder(1, notificationNavDeepLinks)(this)
            }


            // The Elite landing route is the only destination given the caller's landingDeepLinks.
            composable<EliteRoutes.EliteLandingRoute>(
                deepLinks = landingDeepLinks
            ) {
                // Shows the Elite category list route without reading route arguments.
                EliteCategoryListRoute()
            }
            // Category details has no deepLinks argument, so it uses the default.
            composable<EliteRoutes.EliteCategoryDetailsRoute> {
                EliteCategoryDetailsRoute()
            }
            // Discount details states an empty deep link list explicitly.
            composable<EliteRoutes.EliteDiscountDetailsRoute>(deepLinks = emptyList()) {
                // Rendered without reading the back stack entry.
                EliteDiscountDetailsRoute()
            }

            // Registered directly on the root builder, outside any navigation block.
            addAxentecGraph()
            // The My Family graph takes both of its link names from string resources and starts at
            // a landing route built with default arguments.
            navigation<MyFamilyGraph>(
                startDestination = MyFamilyRoute.MyFamilyLandingRoute(),
                deepLinks = DeepLinksProvider.instance!!.let { provider ->
                    provider.toNavDeepLinkList(
                        provider.context.getString(R.string.my_family_deep_link_name),
                        provider.context.getString(R.string.deep_link_family),
                    )
                }
            ) {
                // Registers the family children on the nested builder.
                myFamilyNavGraph()
            }

            // The alias points to addGlobalSearchDestination, registered at the root with no deep
            // link argument.
            globalSearchGraph()

            // The VAS graph node has no links; the landing and details lists go to vasGraph
            // separately.
            navigation<VasGraph>(
                startDestination = VasRoute.VasLandingRoute,
                deepLinks = emptyList()
            ) {
                // Passes both caller lists so the landing and details children can each receive
                // their own.
                vasGraph(vasLandingDeepLinks, vasDetailsDeepLinks)
            }

            // The remaining feature graphs are registered by NavGraphBuilder extension functions.
            // Only roaming and VoLTE receive deep links here.
            addRoamingGraph(roamingDeepLinks)
            // The alias points to the goongoon package's registerRoutes.
            goongoonGraph()
            // The alias points to the deep link web view package's registerRoutes.
            webViewForDeepLink()
            // The VoLTE link list is built here from a single literal name.
            addVoLTEGraph(DeepLinksProvider.instance!!.toNavDeepLinks("volte", null))
            // Binge landing is added without deep link arguments.
            addBingeLandingDestination()
            // Noor destinations are added without deep link arguments.
            addNoorDestinations()
            // The alias points to the roaming v2 addCountrySelectionDestination.
            countryPickerScreenGraph()

            // The auto pay graph starts at its landing route and has no graph-level links.
            navigation<AutoPayGraph>(
                startDestination = AutoPayRoute.AutoPayLandingRoute,
                deepLinks = emptyList()
            ) {
                // Registers the auto pay children, which must include AutoPayLandingRoute.
                autoPayGraph()
            }

            // New-SIM rewards and the destinations registered by RootNavGraphKt helpers
            addNewSimOfferRewardsDestination(newSimOfferDeepLinks)
            // The remaining destination helpers take no deep link lists.
            addCustomThemeDestination()
            // Adds the do-not-disturb landing destination at the root.
            addDoNotDisturbLandingDestination()
            // Adds the shop brand destination at the root.
            addShopBrandDestination()
            // Adds the video player destination, the last registration in this pass.
            addYtPlayerDestination()
        }
    }
}
