package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.runtime.remember
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.deeplink_web_view.webViewForDeepLink
import com.evnorex.robi_airtel_super_app.ui.features.global_search.globalSearchGraph
import com.evnorex.robi_airtel_super_app.ui.features.goongoon.goongoonGraph
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabs
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.countryPickerScreenGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.GuestRoute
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
import kotlin.jvm.internal.Ref

/**
 * A function from NavGraphBuilder to Unit, so an instance can be passed wherever a graph-building
 * lambda is expected. All deep link lists are supplied by the caller and read only when invoke
 * runs. The start route arrives in a mutable holder, so the Auth graph starts at whatever the
 * holder contains at that moment. Changes made later do not reach an already built graph.
 */
class RootNavHostBuilder(
    val loginNavDeepLinks: ArrayList<NavDeepLink>,
    val linkPhoneNavDeepLinks: ArrayList<NavDeepLink>,
    val startRoute: Ref.ObjectRef<GuestRoute>,
    val deepLinks: List<NavDeepLink>,
    val simDetailNavDeepLinks: ArrayList<NavDeepLink>,
    val packDetailsDeepLinks: ArrayList<NavDeepLink>,
    val loanDeepLinks: List<NavDeepLink>,
    val migrationDeepLinks: List<NavDeepLink>,
    val appReferralDeepLinks: ArrayList<NavDeepLink>,
    val feedbackNavDeepLinks: ArrayList<NavDeepLink>,
    val landingDeepLinks: List<NavDeepLink>,
    val discountDetailsDeepLinks: ArrayList<NavDeepLink>,
    val vasLandingDeepLinks: List<NavDeepLink>,
    val vasDetailsDeepLinks: ArrayList<NavDeepLink>,
    val roamingDeepLinks: ArrayList<NavDeepLink>,
    val voLteDeepLinks: ArrayList<NavDeepLink>
) : (NavGraphBuilder) -> Unit {
    /**
     * Each call below registers destinations on the single builder passed in. Graphs keep their
     * deep links either on the graph itself or on a child composable. A link on the graph enters
     * at its start destination, while a link on a child opens that child directly.
     */
    override fun invoke(builder: NavGraphBuilder) {
        with(builder) {

            // The start destination is read from the holder rather than fixed, so it must be a
            // route registered inside this block, either LoginRoute or LinkPhoneRoute. No deep
            // link sits on the graph, so links open the two screens directly.
            navigation<AuthGraph>(
                startDestination = startRoute.element,
                deepLinks = emptyList()
            ) {
                // Login and link-phone are the only screens in this file that use the caller's
                // auth deep links.
                composable<AuthRoute.LoginRoute>(deepLinks = loginNavDeepLinks) { LoginRoot() }
                composable<AuthRoute.LinkPhoneRoute>(deepLinks = linkPhoneNavDeepLinks) { LinkPhoneRoot() }
            }

            // Deep links that open the home screen, including its offer sections
            composable<RootRoute.HomeRoute>(
                deepLinks = kotlin.run {
                    // Every DeepLinksProvider.instance!! in this method throws
                    // NullPointerException if the provider is not set yet, so it must be
                    // initialised before invoke. Lifestyle and home banner each get two names, one
                    // from a string resource and one literal, and every one of them lands on Home.
                    val homeLinks = DeepLinksProvider.instance!!.homeDeepLinks() +
                            DeepLinksProvider.instance!!.let { provider ->
                                provider.createDeepLinks(
                                    provider.context.getString(R.string.lifestyle_deep_link_name),
                                    null
                                ) + provider.createDeepLinks("lifestyle", null)
                            } +
                            DeepLinksProvider.instance!!.let { provider ->
                                provider.createDeepLinks(
                                    provider.context.getString(R.string.home_banner_link_name),
                                    null
                                ) + provider.createDeepLinks("home_banner", null)
                            }
                    // All these offer, pack and redeem names also open Home. Duplicate links are
                    // not filtered out, because addAll and + on lists only concatenate.
                    val offerLinks = DeepLinksProvider.instance!!.let { provider ->
                        ArrayList<NavDeepLink>().apply {
                            addAll(provider.offerDeepLinks())
                            addAll(
                                provider.createDeepLinks(
                                    provider.context.getString(R.string.my_offers_deep_link_name),
                                    "myoffer"
                                )
                            )
                            addAll(
                                provider.createDeepLinks(
                                    provider.context.getString(R.string.balance_coin_point_deeplink_name),
                                    provider.context.getString(R.string.balance_coin_point_deeplink_name_2)
                                )
                            )
                            addAll(
                                provider.createDeepLinks(
                                    provider.context.getString(R.string.home_offers_deep_link_name),
                                    null
                                )
                            )
                            addAll(
                                provider.createDeepLinks("data_pack", null) +
                                        provider.createDeepLinks("internetpack", null)
                            )
                            addAll(
                                provider.createDeepLinks("bundle_pack", null) +
                                        provider.createDeepLinks(
                                            provider.context.getString(R.string.bundle_deep_link_name_2),
                                            null
                                        )
                            )
                            addAll(
                                provider.createDeepLinks("voice_pack", null) +
                                        provider.createDeepLinks("voice", null)
                            )
                            addAll(provider.createDeepLinks("rate_cutter", null))
                            addAll(
                                provider.createDeepLinks("new_sim_offer", null) +
                                        provider.createDeepLinks("newsimoffer", null)
                            )
                            addAll(
                                provider.createDeepLinks(
                                    "recharge_offers",
                                    provider.context.getString(R.string.recharge_offers_deep_link_name_2)
                                )
                            )
                            addAll(provider.createDeepLinks("entertainment", null))
                            addAll(
                                provider.createDeepLinks("redeem_coins", "redeempoint") +
                                        provider.createDeepLinks("redeempoints", null)
                            )
                        }
                    }
                    // List + returns a new list that keeps its order. The result is home links,
                    // then offer links, then namaz timings and news.
                    homeLinks + offerLinks +
                            DeepLinksProvider.instance!!.createDeepLinksForNames(
                                "namaz_timings",
                                "namaztiming"
                            ) +
                            DeepLinksProvider.instance!!.createDeepLinks("news", null)
                }
            ) { HomeScreenCompose() }

            //Login
            composable<AuthRoute.VerifyOtpToLinkPhoneRoute>(
                typeMap = AuthRoute.VerifyOtpToLinkPhoneRoute.typeMap,
                deepLinks = emptyList()
            ) { backStackEntry ->
                val route =
                    backStackEntry.toRoute<AuthRoute.VerifyOtpToLinkPhoneRoute>()
                // Keyed on route, so setSuccessData runs again only when the decoded route is not
                // equal to the previous one, not on every recomposition.
                val successData = remember(route) {
                    route.setSuccessData()
                }

                // The phone number is read from the decoded route. The success data comes from the
                // remembered value above.
                VerifyOtpToLinkPhoneScreen(
                    msisdn = route.phoneNumber,
                    successData = successData
                )
            }

            // Routes given a typeMap carry argument types that need custom NavType entries.
            // toRoute decodes the arguments using that map, so the same map must be passed here as
            // the route declares.
            composable<RootRoute.InAppBrowserRoute>(
                typeMap = RootRoute.InAppBrowserRoute.typeMap,
                deepLinks = emptyList()
            ) { backStackEntry ->
                val route = backStackEntry.toRoute<RootRoute.InAppBrowserRoute>()
                InAppBrowser(url = route.url)
            }

            composable<RootRoute.ProfileRoute>(
                typeMap = RootRoute.ProfileRoute.typeMap,
                deepLinks = emptyList()
            ) { backStackEntry ->
                val route = backStackEntry.toRoute<RootRoute.ProfileRoute>()
                // The tab is chosen by exact, case-sensitive match on the enum name. For example,
                // "REWARDS" selects REWARDS.ordinal. "rewards", an unknown value or null all fall
                // through to SETTINGS.
                ProfileScreenRoot(
                    selectedTabIndex = when (route.fromWhere) {
                        ProfileTabs.PROFILE.name -> ProfileTabs.PROFILE.ordinal
                        ProfileTabs.REWARDS.name -> ProfileTabs.REWARDS.ordinal
                        else -> ProfileTabs.SETTINGS.ordinal
                    }
                )
            }

            // Each profile tab also has its own deep-linkable route. These are separate from
            // ProfileRoute, which opens the tabbed screen by index and has no deep link.
            composable<RootRoute.ProfileTabRoutes.AccountRoute>(
                deepLinks = DeepLinksProvider.instance!!.createDeepLinks("profile/account", null)
            ) { ProfileAccountScreenRoot() }

            composable<RootRoute.ProfileTabRoutes.ProfileRoute>(
                deepLinks = DeepLinksProvider.instance!!.createDeepLinks("profile/profile", null)
            ) { ProfileAboutScreenRoot() }

            composable<RootRoute.ProfileTabRoutes.SettingRoute>(
                deepLinks = DeepLinksProvider.instance!!.createDeepLinks("profile/settings", null)
            ) { SettingScreenRoot() }

            composable<RootRoute.ProfileTabRoutes.RewardsRoute>(
                deepLinks = DeepLinksProvider.instance!!.createDeepLinks("profile/rewards", null)
            ) { ProfileRewardsScreenRoot() }

            composable<RootRoute.ProfileEditRoute>(
                deepLinks = DeepLinksProvider.instance!!.let { provider ->
                    provider.createDeepLinks(
                        provider.context.getString(R.string.edit_profile_deep_link_name),
                        null
                    )
                },
            ) { ProfileEditScreenRoot() }

            //Social Login
            composable<RootRoute.SocialLoginRoute>(
                deepLinks = emptyList()
            ) { SocialLogInRoot() }

            // Entering the graph without a specific route opens the delete-account sheet first.
            // The later steps are reached only by navigating within the graph.
            navigation<SettingsGraph>(
                startDestination = SettingsRoute.DeleteAccountLandingRoute,
                deepLinks = emptyList()
            ) {
                composable<SettingsRoute.DeleteAccountLandingRoute> {
                    DeleteAccountBottomSheetScreen()
                }

                composable<SettingsRoute.AskPasswordRoute> {
                    EnterYourPasswordRoot()
                }

                composable<SettingsRoute.DeleteOtpRoute> {
                    VerifyOtpForDeleteRoot()
                }

                composable<SettingsRoute.DeleteWarningsRoute> {
                    DeletedAccountSuccessRoot()
                }

                composable<SettingsRoute.DeleteConfirmationRoute> {
                    AccountDeletedSuccessRoot()
                }

                composable<SettingsRoute.DeleteFeedbackRoute> {
                    SendYourFeedBackRoot()
                }

                composable<SettingsRoute.DeleteSuccessRoute> {
                    AccountDeletedSuccessRoot()
                }
            }

            // Uses the caller's general deepLinks list.
            composable<RootRoute.AccountDetailsRoute>(
                deepLinks = deepLinks
            ) { AccountDetailsRoot() }

            // The query part is included in the name passed to the provider.
            composable<RootRoute.AccountDetailsPpuRoute>(
                deepLinks = DeepLinksProvider.instance!!.createDeepLinks("balance?tab=internet", null)
            ) { AccountDetailsPpuRoot() }

            // Entering the graph without a specific route opens the landing with a
            // default-constructed RechargeLandingDataModel.
            navigation<RechargeGraph>(
                startDestination = RechargeRoute.RechargeLandingRoute(RechargeLandingDataModel()),
                deepLinks = emptyList()
            ) {
                composable<RechargeRoute.RechargeLandingRoute> { AmountRechargRoot() }
                composable<RechargeRoute.RechargeThroughRoute> { RechargeThroughRoot() }
                composable<RechargeRoute.BillListRoute> { BillListRoot() }
                composable<RechargeRoute.PpuRechargeRoute> {
                    PpuRechargeRoot()
                }
            }

            // BillsRoute and CurrentBill render the same screen. BillsRoute is the graph's entry.
            navigation<RoamingBillGraph>(
                startDestination = RoamingBillRoute.BillsRoute,
                deepLinks = emptyList()
            ) {
                composable<RoamingBillRoute.PayBillRoute> { PayBillRootV2() }

                composable<RoamingBillRoute.BillsRoute> { CurrentBillRoot() }

                composable<RoamingBillRoute.CurrentBill> { CurrentBillRoot() }
            }

            navigation<EBillGraph>(
                startDestination = EBillRoute.ViewBillsRoute,
                deepLinks = emptyList()
            ) {
                composable<EBillRoute.ViewBillsRoute> { ViewBillRoot() }

                composable<EBillRoute.SelectNumber> { SelectNumberRoot() }
            }

            // Built outside the graph block and attached to the start child, not to the graph.
            // MySimList uses the caller's simDetailNavDeepLinks instead.
            val simInfoNavDeepLinks = DeepLinksProvider.instance!!.let { provider ->
                provider.createDeepLinks("my-sims", null) +
                        provider.createDeepLinks("biometric", null)
            }
            // The graph has no links of its own, so every deep link targets one of its children.
            navigation<SimInfoGraph>(
                startDestination = SimInfoRoute.RegisteredNumberCheckerRoute,
                deepLinks = emptyList()
            ) {
                composable<SimInfoRoute.RegisteredNumberCheckerRoute>(deepLinks = simInfoNavDeepLinks) {
                    RegisteredNumberCheckerRoot()
                }
                composable<SimInfoRoute.MySimListRoute>(deepLinks = simDetailNavDeepLinks) {
                    MySimListRootScreen()
                }

            }

            composable<RootRoute.MoreMenuRoute>(
                deepLinks = emptyList()
            ) { MoreMenuScreenRoot() }

            // Links are attached to the graph, so any of the three names enters at the map screen.
            navigation<ShebaLocatorGraph>(
                startDestination = ShebaLocatorRoute.ShebaLocatorMapRoute,
                deepLinks = DeepLinksProvider.instance!!.let { provider ->
                    provider.createDeepLinksForNames(
                        provider.context.getString(R.string.shop_locator_link_name),
                        "shop_locator",
                        "shoplocator"
                    )
                }
            ) {
                composable<ShebaLocatorRoute.ShebaLocatorMapRoute> { SheBaLocatorMapScreen() }
            }

            // The start destination uses the route's default arguments. Deep links are attached to
            // the child route rather than to the graph.
            navigation<PackDetailsGraph>(
                startDestination = PackDetailsRoute.PackDetailsLandingPrivateRoute(),
                deepLinks = emptyList()
            ) {
                composable<PackDetailsRoute.PackDetailsLandingPrivateRoute>(
                    deepLinks = packDetailsDeepLinks
                ) { PackDetailsRoot() }
            }

            //UsageHistoryRoutes
            composable<RootRoute.UsageHistoryRoute>(
                deepLinks = DeepLinksProvider.instance!!.let { provider ->
                    provider.createDeepLinksForNames(
                        provider.context.getString(R.string.balance_usage_history_deep_link_name),
                        provider.context.getString(
                            R.string.balance_usage_history_deep_link_name_2
                        )
                    )
                }
            ) { UsageHistoryRoot() }

            composable<RootRoute.UsageHistoryCallHistoryRoute>(
                deepLinks = DeepLinksProvider.instance!!.createDeepLinksForNames(
                    "usage_history",
                    "callhistory"
                )
            ) { CallHistoryRoot() }

            composable<RootRoute.UsageHistoryRechargeRoute>(
                deepLinks = DeepLinksProvider.instance!!.createDeepLinksForNames(
                    "recharge_history",
                    "rechargehistory"
                )
            ) { RechargeHistoryRoot() }

            // The second name carries a {subTab} placeholder, so the summary opens both with and
            // without the subtab query.
            composable<RootRoute.UsageHistorySummaryRoute>(
                deepLinks = DeepLinksProvider.instance!!.createDeepLinksForNames(
                    "usage_summary",
                    "usage_summary?subtab={subTab}",
                )
            ) { UsageSummaryRoot() }

            composable<RootRoute.UsageHistoryLoanRoute>(
                deepLinks = DeepLinksProvider.instance!!.createDeepLinks("loan_history", null)
            ) { LoanHistoryRoot() }

            //SSORoutes ->

            composable<RootRoute.SSORoute>(
                typeMap = RootRoute.SSORoute.typeMap,
                deepLinks = emptyList()
            ) { SSORoot() }

            // SSO sub-routes each carry their own deep link, while SSORoute itself has none and
            // needs its typeMap.
            composable<RootRoute.SSORoute.Companion.RabbitHoleRoute>(
                deepLinks = DeepLinksProvider.instance!!.createDeepLinks("rabbithole", null)
            ) { SSORabbitHoleRoot() }

            composable<RootRoute.SSORoute.Companion.BdTicketsRoute>(
                deepLinks = DeepLinksProvider.instance!!.createDeepLinksForNames(
                    "buy_ticket",
                    "buytickets",
                )
            ) { BuyTicketRoot() }

            composable<RootRoute.SSORoute.Companion.TSportsRoute>(
                deepLinks = DeepLinksProvider.instance!!.createDeepLinks("tsports", null)
            ) { SSOTSportsRoot() }

            //SSORoutes <-

            navigation<LoanGraph>(
                startDestination = LoanRoute.LoanLandingRoute,
                deepLinks = emptyList()
            ) {
                // The loan landing is the graph's start and also its only deep-link target.
                composable<LoanRoute.LoanLandingRoute>(
                    deepLinks = loanDeepLinks
                ) { LoanScreenRoot() }
            }

            // Only the migration landing is deep-linkable. Every later step relies on composable's
            // default of no deep links and receives msisdn, token or package through typeMap, so
            // it is reachable only by in-app navigation.
            composable<MigrationRoute.MigrationLandingRoute>(
                deepLinks = migrationDeepLinks
            ) {
                MigrationWelcomeRoot()
            }

            composable<MigrationRoute.MigrationDetailsRoute> {
                MigrationDetailsRoot()
            }

            composable<MigrationRoute.MigrationTncRoute>(
                typeMap = MigrationRoute.MigrationTncRoute.typeMap,
            ) { backStackEntry ->
                val route = backStackEntry.toRoute<MigrationRoute.MigrationTncRoute>()

                MigrationTnCRoot(
                    data = route.msisdn
                )
            }

            composable<MigrationRoute.MigrationOtpRoute>(
                typeMap = MigrationRoute.MigrationOtpRoute.typeMap,
            ) { backStackEntry ->
                val route = backStackEntry.toRoute<MigrationRoute.MigrationOtpRoute>()

                MigrationVerifyOtpRoot(
                    data = route.msisdn,
                    token = route.token
                )
            }

            composable<MigrationRoute.MigrationSuccessRoute>(
                typeMap = MigrationRoute.MigrationSuccessRoute.typeMap,
            ) { backStackEntry ->
                val route = backStackEntry.toRoute<MigrationRoute.MigrationSuccessRoute>()

                MigrationSuccessRoot(
                    previousPackage = route.previousPackage
                )
            }

            composable<MigrationRoute.MigrationRechargeDestinationRoute>(
                typeMap = MigrationRoute.MigrationRechargeDestinationRoute.typeMap,
            ) { backStackEntry ->
                val route = backStackEntry.toRoute<MigrationRoute.MigrationRechargeDestinationRoute>()

                MigrationRechargeDestinationRoot(
                    data = route.msisdn
                )
            }

            navigation<EasyPlanGraph>(
                startDestination = EasyPlanRoute.EasyPlanBuyRoute,
                deepLinks = emptyList()
            ) {
                composable<EasyPlanRoute.EasyPlanBuyRoute> {
                    EasyPlanBuyRoute()
                }
            }

            composable<RootRoute.AppReferralRoute>(
                deepLinks = appReferralDeepLinks
            ) {
                AppReferralHomeScreen()
            }
            composable<RootRoute.AppReferralFaqRoute> {
                AppReferralFaqScreen()
            }

            // Four spellings all open the customer service list.
            val customerServiceNavDeepLinks = DeepLinksProvider.instance!!.let { provider ->
                provider.createDeepLinks("customer-svc", null) +
                        provider.createDeepLinks("customer_svc", null) +
                        provider.createDeepLinks("customer-service", null) +
                        provider.createDeepLinks("customercare", null)
            }
            // Links sit on the children. The list uses the names built above, and Feedback uses
            // the caller's feedbackNavDeepLinks.
            navigation<CustomerServiceGraph>(
                startDestination = CustomerServiceRoute.CustomerServiceListRoute,
                deepLinks = emptyList()
            ) {
                composable<CustomerServiceRoute.CustomerServiceListRoute>(
                    deepLinks = customerServiceNavDeepLinks
                ) {
                    CustomerServiceListRoot()
                }
                composable<CustomerServiceRoute.FeedbackRoute>(
                    deepLinks = feedbackNavDeepLinks
                ) {
                    FeedbackRoot()
                }
            }

            //easyscore
            navigation<RootRoute.EasyScoreRoutes.EasyScoreGraph>(
                startDestination = RootRoute.EasyScoreRoutes.EasyScoreRoute,
            ) {
                composable<RootRoute.EasyScoreRoutes.EasyScoreRoute> {
                    EasyScoreRoute()
                }
                composable<RootRoute.EasyScoreRoutes.EasyScoreSuccessFail> {
                    EasyScoreSuccessRoute()
                }
            }
            //easyscore

            //balance transfer graph
            balanceTransferGraph()

            // The list holds links for a single name. It is attached to the list screen, not to
            // the graph.
            val notificationNavDeepLinks = DeepLinksProvider.instance!!.let { provider ->
                ArrayList<NavDeepLink>().apply {
                    addAll(provider.createDeepLinks("notification", null))
                }
            }
            navigation<NotificationGraph>(
                startDestination = NotificationRoute.NotificationListRoute,
                deepLinks = emptyList()
            ) {
                composable<NotificationRoute.NotificationListRoute>(
                    deepLinks = notificationNavDeepLinks
                ) {
                    NotificationListRoot()
                }
            }


            // Only the landing and discount details screens take deep links. Category details is
            // reached only from inside the app.
            composable<EliteRoutes.EliteLandingRoute>(
                deepLinks = landingDeepLinks
            ) {
                EliteCategoryListRoute()
            }
            composable<EliteRoutes.EliteCategoryDetailsRoute> {
                EliteCategoryDetailsRoute()
            }
            composable<EliteRoutes.EliteDiscountDetailsRoute>(deepLinks = discountDetailsDeepLinks) {
                EliteDiscountDetailsRoute()
            }

            axentecGraph()
            // Links are attached to the graph, so a match opens the landing with its default
            // arguments.
            navigation<MyFamilyGraph>(
                startDestination = MyFamilyRoute.MyFamilyLandingRoute(),
                deepLinks = DeepLinksProvider.instance!!.let { provider ->
                    provider.createDeepLinksForNames(
                        provider.context.getString(R.string.my_family_deep_link_name),
                        provider.context.getString(R.string.deep_link_family),
                    )
                }
            ) {
                composable<MyFamilyRoute.MyFamilyLandingRoute> { MyFamilyLandingScreen() }
            }

            globalSearchGraph()

            // The landing and pack details screens take caller-supplied links. AlwaysOnline is
            // reachable only in-app.
            navigation<VasGraph>(
                startDestination = VasRoute.VasLandingRoute,
                deepLinks = emptyList()
            ) {
                composable<VasRoute.VasLandingRoute>(deepLinks = vasLandingDeepLinks) { VasSubscriptionRoot() }
                composable<VasRoute.VasAlwaysOnlineRoute> { VasAlwaysOnlineRoot() }
                composable<VasRoute.VasPackDetailsRoute>(deepLinks = vasDetailsDeepLinks) { VasPackDetailsRoot() }
            }

            // The remaining feature graphs are registered by NavGraphBuilder extension functions.
            // Only roaming and VoLTE receive caller-supplied deep links here.
            ompRoot()
            roamingScreenGraph(deepLinks = roamingDeepLinks)
            goongoonGraph()
            arcadeScreenRoot()
            webViewForDeepLink()
            voLtEGraph(deepLinks = voLteDeepLinks)
            countryPickerScreenGraph()
            subscribeThroughBalanceGraph()

            navigation<AutoPayGraph>(
                startDestination = AutoPayRoute.AutoPayLandingRoute,
                deepLinks = emptyList()
            ) {
                composable<AutoPayRoute.AutoPayLandingRoute> {
                    AutoPayLandingRoot()
                }
            }

            scratchCardGraph()
            robiNextGraph()
        }
    }
}
