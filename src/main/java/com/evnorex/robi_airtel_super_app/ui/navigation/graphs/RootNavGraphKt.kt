/*
 * Builds the app's root NavHost. The composable collects deep-link lists from string resources and
 * literals, picks a start graph and route from the login session and the stored login response,
 * and passes both to RootNavHostBuilder along with shared slide transitions. The add…Destination
 * extensions each register one typed route, most of them bound to patterns from DeepLinksProvider,
 * which must have its instance set before they run.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.NavHost
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import com.evnorex.robi_airtel_super_app.ui.navigation.NavGraphLambda
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.createDeepLinks
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

private typealias EnterTransitionLambda =
    AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
private typealias ExitTransitionLambda =
    AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition

/**
 * Picks the start destination in two stages, session state first and stored user type second, then
 * builds the host. loggedIn is only a fallback, used when no activity-scoped LoginViewModel
 * exists.
 */
@Composable
fun RootNavGraph(loggedIn: LoginSessionStates.LoggedIn?) {
    val navHostController = currentNavHostController()
    val deepLinks = createDeepLinks(stringResource(R.string.register_deep_link), "login")
    val newSimOfferRoutes = createDeepLinks(stringResource(R.string.new_sim_offer_claim_deeplink))
    val packageScreenLinks = createDeepLinks(stringResource(R.string.packages_deep_link))
    // The lists are joined with plus, which keeps their order and does not remove duplicates; all
    // four groups reach the builder as its deepLinks parameter.
    val bnplRoutes =
        createDeepLinks(stringResource(R.string.bnpl_deep_link)) +
            createDeepLinks("account_mgt") +
            createDeepLinks("account") +
            createDeepLinks("accountmgt")
    val allOfferRoutes = createDeepLinks(stringResource(R.string.all_offer_deeplink))
    val rechargeEntryDeepLinks =
        createDeepLinks(stringResource(R.string.recharge_deep_link)) +
            createDeepLinks(stringResource(R.string.my_number_deep_link)) +
            createDeepLinks(stringResource(R.string.money_transfer_deep_link))
    val callHistoryDeepLinks = createDeepLinks(stringResource(R.string.callhistory_deep_link))

    // Six resource patterns share one list, so each of them opens the same balance details
    // destination.
    val mobileInternetDeepLinks =
        createDeepLinks(stringResource(R.string.internet_deep_link)) +
            createDeepLinks(stringResource(R.string.minutes_deep_link)) +
            createDeepLinks(stringResource(R.string.text_messages_deep_link)) +
            createDeepLinks(stringResource(R.string.bonus_data_deep_link)) +
            createDeepLinks(stringResource(R.string.bonus_minutes_deep_link)) +
            createDeepLinks(stringResource(R.string.intl_minutes_deep_link))

    val iddDeepLinks = createDeepLinks(stringResource(R.string.idd_deep_link))
    val takeLoanDeepLinks =
        createDeepLinks(stringResource(R.string.take_loan)) + createDeepLinks("take_loan")

    val balanceTransferDeepLinks = createDeepLinks(stringResource(R.string.balance_transfer_deep_link), "feedback")

    val servicesDeepLinks =
        createDeepLinks(stringResource(R.string.manage_vas)) + createDeepLinks("manage_vas")
    val servicesLanguageDeepLinks = createDeepLinks(stringResource(R.string.services_language))
    val rewardsDeepLinks = createDeepLinks(stringResource(R.string.rewards))

    val feedbackDeepLinks = createDeepLinks(stringResource(R.string.feedback_deep_link), "feedback")
    // Null in previews, where LocalInspectionMode is true, and also when findActivity returns null
    // or an activity that is not a ComponentActivity. Using the activity as owner gives this call
    // the same LoginViewModel instance as other callers that scope to that activity.
    val loginViewModel =
        if (!LocalInspectionMode.current) findActivity()?.let { activity ->
            if (activity is ComponentActivity) {
                viewModel<LoginViewModel>(viewModelStoreOwner = activity)
            } else {
                null
            }
        } else {
            null
        }
    var startDestinationParent: Any = AuthGraph
    var startDestinationChild: Any = AuthRoute.GuestHomeRoute
    // A remember with no keys reads the session once for this composition, so a later
    // loginSessionFlow emission or a new loggedIn argument does not move the start destination.
    // The flow's current value wins over loggedIn whenever the view model exists.
    val loginSessionState =
        remember {
            loginViewModel
                ?.loginSessionFlow
                ?.value ?: loggedIn
        }

    // Example: LoggedIn with firstNameMissing true gives AuthGraph and AddNameRoute. With it
    // false, the parent becomes HomeRoute while the child keeps its initial GuestHomeRoute, which
    // still reaches the builder as startRoute.
    when (loginSessionState) {
        is LoginSessionStates.LoggedIn -> {
            if (loginSessionState.firstNameMissing) {
                startDestinationParent = AuthGraph
                startDestinationChild = AuthRoute.AddNameRoute
            } else {
                startDestinationParent = RootRoute.HomeRoute
            }
        }

        else -> {
            // Covers null and every state that is not LoggedIn; these assignments repeat the
            // initial values.
            startDestinationParent = AuthGraph
            startDestinationChild = AuthRoute.GuestHomeRoute
        }
    }

    // A stored login of a known user type starts on home instead of the auth graph
    if (startDestinationParent == AuthGraph && startDestinationChild != AuthRoute.AddNameRoute) {
        // Any null link in this chain, such as a missing stored response, yields null, which
        // matches none of the three types and keeps the auth graph.
        val userType =
            LocalGlobalUiDependencies.current
                ?.preferenceStorage
                ?.getLoginResponse()
                ?.userType
        // Example: no session but a stored Partner login gives HomeRoute with child
        // GuestHomeRoute, while any other user type stays on AuthGraph and GuestHomeRoute.
        if (userType == UserType.Brand || userType == UserType.NonBrand || userType == UserType.Partner) {
            startDestinationParent = RootRoute.HomeRoute
        }
    }

    // NavGraphLambda 9 to 12 return the slide transitions (see NavGraphLambda)
    val enterTransitionNavGraphLambda = remember { NavGraphLambda(9) as EnterTransitionLambda }
    // Remembering the casts keeps the same lambda instances across recompositions, so NavHost
    // receives unchanged transition arguments.
    val exitTransitionNavGraphLambda = remember { NavGraphLambda(10) as ExitTransitionLambda }
    val popEnterTransitionNavGraphLambda = remember { NavGraphLambda(11) as EnterTransitionLambda }
    val popExitTransitionNavGraphLambda = remember { NavGraphLambda(12) as ExitTransitionLambda }

    // Only the parent decides where NavHost starts; the child reaches the builder as startRoute.
    NavHost(
        navController = navHostController,
        startDestination = startDestinationParent,
        enterTransition = enterTransitionNavGraphLambda,
        exitTransition = exitTransitionNavGraphLambda,
        popEnterTransition = popEnterTransitionNavGraphLambda,
        popExitTransition = popExitTransitionNavGraphLambda,
        builder =
            // Named, so each list reaches the destination it opens
            RootNavHostBuilder(
                loginNavDeepLinks = deepLinks,
                newSimOfferDeepLinks = newSimOfferRoutes,
                startRoute = startDestinationChild,
                deepLinks = bnplRoutes,
                packDetailsDeepLinks = packageScreenLinks,
                allOfferDeepLinks = allOfferRoutes,
                loanDeepLinks = takeLoanDeepLinks,
                rechargeDeepLinks = rechargeEntryDeepLinks,
                callHistoryDeepLinks = callHistoryDeepLinks,
                balanceTransferDeepLinks = balanceTransferDeepLinks,
                balanceDetailsDeepLinks = mobileInternetDeepLinks,
                roamingDeepLinks = iddDeepLinks,
                vasLandingDeepLinks = servicesDeepLinks,
                vasDetailsDeepLinks = servicesLanguageDeepLinks,
                feedbackNavDeepLinks = feedbackDeepLinks,
                landingDeepLinks = rewardsDeepLinks,
            ),
    )
}

fun NavGraphBuilder.addCustomThemeDestination() {
    // The !! throws NullPointerException if DeepLinksProvider.instance is unset when the graph is
    // built.
    composable<RootRoute.CustomThemeRoute>(
        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("theme", null),
    ) {
        RouteLambda8(this, it)
    }
}

fun NavGraphBuilder.addDoNotDisturbLandingDestination() {
    composable<RootRoute.DoNotDisturbLandingRoute>(
        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("dnd", null),
    ) {
        RouteLambda9(this, it)
    }
}

fun NavGraphBuilder.addShopBrandDestination() {
    composable<RootRoute.ShopBrandRoute>(
        deepLinks = emptyList(),
    ) {
        RouteLambda7(this, it)
    }
}

fun NavGraphBuilder.addYtPlayerDestination() {
    // The pattern holds a {videoId} placeholder, so one registration covers links with any value
    // in that segment.
    composable<RootRoute.YtPlayerRoute>(
        deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("rasayt/{videoId}", null),
    ) {
        ComposableSingletonsRootNavGraphKt10.ytPlayerContent(this, it)
    }
}
