/*
 * Registers the roaming section's screens as one nested navigation graph on a NavGraphBuilder. The
 * graph is keyed by the RoamingGraph type and starts at the roaming landing route. Fifteen
 * destinations are type-safe composable<T> entries whose content lambdas live in the feature
 * packages. Three are string routes whose query arguments are declared by hand with navArgument.
 * Deep links come from the DeepLinksProvider singleton, which must be set before addRoamingGraph
 * runs, plus one list the caller passes in. Two content lambdas at the end read their arguments
 * from the back stack entry, and one of them pops the root nav controller.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.email.ComposableSingletonsEmailForRoamingActivationScreenKt
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.otp.otpForRoamingActivationContent
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.failed.RechargeFailedScreen
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.ComposableSingletonsPaymentInitiatorForRoamingActivationScreenKt
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.success.RechargeSuccessScreenComposables
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.ComposableSingletonsCountryPickerScreenKt
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details.countryDetailsRouteLambda
import com.evnorex.robi_airtel_super_app.ui.features.roaming.landing.ComposableSingletons as RoamingLandingSingletons
import com.evnorex.robi_airtel_super_app.ui.features.roaming.offer.ComposableSingletonsRoamingOfferScreenKt
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.fetchScreenLambda
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportInfoSubmissionScreen
import com.evnorex.robi_airtel_super_app.ui.features.roaming.payment.ComposableSingletons as RoamingPaymentSingletons
import com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.packDetailsLambda
import com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed.RoamingPackPurchaseSuccessFailedArgsContent
import com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed.RoamingPackPurchaseSuccessFailedRouteContent
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute

/**
 * Turns off the IDE's duplicated-code inspection for this function. The parameter
 * roamingRechargeDeepLink is used by only one destination, the payment initiator.
 */
@Suppress("DuplicatedCode")
fun androidx.navigation.NavGraphBuilder.addRoamingGraph(
    roamingRechargeDeepLink: ArrayList<NavDeepLink>
) {

    // Navigating to RoamingGraph shows RoamingLandingRoute first because it is the start
    // destination, so changing startDestination changes what every navigation to the graph opens.
    // The empty typeMap means the graph route itself declares no custom argument types.
    navigation<RoamingGraph>(
        startDestination = RoamingRoute.RoamingLandingRoute,
        typeMap = emptyMap(),
    ) {
        // Each DeepLinksProvider.instance!! throws NullPointerException while the provider is
        // unset, so building this graph before it is initialised fails right here. Null
        // transitions mean this screen uses the NavHost's own enter, exit and pop animations.
        composable<RoamingRoute.PassportFetchRoute>(
            deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("passport_fetch", null),
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = fetchScreenLambda,
            typeMap = emptyMap()
        )

        // Content is passportInfoSubmissionDestination below. It decodes imageUri from the back
        // stack entry through PassportInfoSubmissionRoute.from. On submit it pops the root
        // controller's back stack, which returns to whatever screen opened this one.
        composable<RoamingRoute.PassportInfoSubmissionRoute>(
            deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("passport_submission", null),
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = passportInfoSubmissionDestination,
            typeMap = emptyMap()
        )

        // The landing screen answers two deep-link keys. buildList appends the links for "roaming"
        // before those for "roaming_status" and passes the merged result as one list, with each
        // call asserting the singleton non-null on its own.
        composable<RoamingRoute.RoamingLandingRoute>(
            deepLinks = buildList {
                addAll(DeepLinksProvider.instance!!.toNavDeepLinks("roaming", null))
                addAll(DeepLinksProvider.instance!!.toNavDeepLinks("roaming_status", null))
            },
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = RoamingLandingSingletons.landingRoute,
            typeMap = emptyMap()
        )

        // With an empty deepLinks list, the email step can only be reached by navigation inside
        // the app.
        composable<RoamingRoute.EmailForRoamingActivationRoute>(
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = ComposableSingletonsEmailForRoamingActivationScreenKt.emailForRoamingActivationDestination,
            typeMap = emptyMap(),
            deepLinks = emptyList()
        )

        // The route's own typeMap is passed through so that any argument of a custom type has a
        // NavType to encode and decode it; with an empty map such an argument could not be mapped.
        composable<RoamingRoute.OtpForRoamingActivation>(
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = otpForRoamingActivationContent,
            typeMap = RoamingRoute.OtpForRoamingActivation.typeMap,
            deepLinks = emptyList()
        )

        // Content is lambda5 of the activation payment screen's singleton object, and the screen
        // has no deep links.
        composable<RoamingRoute.PaymentInitiatorForRoamingActivationRoute>(
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = ComposableSingletonsPaymentInitiatorForRoamingActivationScreenKt.lambda5,
            typeMap = emptyMap(),
            deepLinks = emptyList()
        )

        // This is the only destination fed by the addRoamingGraph parameter. Whatever links the
        // caller puts in roamingRechargeDeepLink open this payment initiator, and an empty list
        // leaves it reachable only in-app.
        composable<RoamingRoute.PaymentInitiatorRoute>(
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = RoamingPaymentSingletons.PaymentInitiatorScreenV2Kt.contentLambda,
            typeMap = emptyMap(),
            deepLinks = roamingRechargeDeepLink
        )

        // String route for the activation payment success screen. Each {name} placeholder in the
        // query must match the navArgument of the same name. Example:
        // ...?invoiceId=A1&minimumPayableAmount=50&payableUnit=BDT... delivers
        // minimumPayableAmount as the Int 50 through NavType.IntType. The arguments with empty
        // builders have no type set and are read as strings.
        composable(
            route = "roaming/payment_success?invoiceId={invoiceId}&minimumPayableAmount={minimumPayableAmount}&payableUnit={payableUnit}&email={email}&msisdn={msisdn}&rechargeAmount={rechargeAmount}",
            arguments = listOf(
                navArgument("invoiceId") {
                    // invoiceId is the only nullable argument in this route; the other five keep
                    // the default of non-nullable.
                    nullable = true
                },
                navArgument("minimumPayableAmount") { type = NavType.IntType },
                navArgument("payableUnit") { },
                navArgument("email") { },
                navArgument("msisdn") { },
                navArgument("rechargeAmount") { },
            ),
            content = RechargeSuccessScreenComposables.rechargeSuccessDestination
        )

        // This route takes the same argument list as the success route, so one set of query values
        // fits either. roamingRechargeFailedDestination below reads them from the entry's
        // arguments. For example, minimumPayableAmount=50 arrives through getInt as 50, and a null
        // arguments bundle yields 0 and empty strings.
        composable(
            route = "roaming/payment_failed?invoiceId={invoiceId}&minimumPayableAmount={minimumPayableAmount}&payableUnit={payableUnit}&email={email}&msisdn={msisdn}&rechargeAmount={rechargeAmount}",
            arguments = listOf(
                navArgument("invoiceId") { nullable = true },
                navArgument("minimumPayableAmount") { type = NavType.IntType },
                navArgument("payableUnit") { },
                navArgument("email") { },
                navArgument("msisdn") { },
                navArgument("rechargeAmount") { },
            ),
            content = roamingRechargeFailedDestination
        )

        // The employee transfer flow starts here. Unlike the success and failed routes below, it
        // passes an empty typeMap, so its route declares no custom-typed arguments.
        composable<RoamingRoute.EmployeeRoute.TransferLandingRoute>(
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = RoamingTransferLandingDestination,
            typeMap = emptyMap(),
            deepLinks = emptyList()
        )

        // The success and failed transfer routes each pass their own typeMap, which supplies
        // NavTypes for any fields without a built-in one.
        composable<RoamingRoute.EmployeeRoute.TransferSuccessRoute>(
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = RoamingTransferSuccessDestination,
            typeMap = RoamingRoute.EmployeeRoute.TransferSuccessRoute.typeMap,
            deepLinks = emptyList()
        )

        // Set up like the success route; only the route type, its typeMap and the content lambda
        // differ.
        composable<RoamingRoute.EmployeeRoute.TransferFailedRoute>(
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = RoamingTransferFailedDestination,
            typeMap = RoamingRoute.EmployeeRoute.TransferFailedRoute.typeMap,
            deepLinks = emptyList()
        )

        // The offers list has an empty deepLinks list, so only in-app navigation reaches it.
        composable<RoamingRoute.RoamingOffersRoute>(
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = ComposableSingletonsRoamingOfferScreenKt.roamingOffersDestination,
            typeMap = emptyMap(),
            deepLinks = emptyList()
        )

        // The typeMap comes from RoamingPackDetailsRoute, so values handed to this screen may use
        // custom NavTypes.
        composable<RoamingRoute.RoamingPackDetailsRoute>(
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = packDetailsLambda,
            typeMap = RoamingRoute.RoamingPackDetailsRoute.typeMap,
            deepLinks = emptyList()
        )

        // Typed entry to the pack purchase result screen. The lambda forwards the back stack entry
        // to RoamingPackPurchaseSuccessFailedRouteContent; the string route below reaches the
        // result through a different content function.
        composable<RoamingRoute.RoamingPackPurchaseSuccessFailedRoute>(
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = { RoamingPackPurchaseSuccessFailedRouteContent(it) },
            typeMap = RoamingRoute.RoamingPackPurchaseSuccessFailedRoute.typeMap,
            deepLinks = emptyList()
        )

        // String route to the pack purchase result, for callers that build the URL themselves.
        // isSuccess is declared non-nullable, while invoiceId and roamingPack may be null.
        // isSuccess has no type set, so isSuccess=true arrives as the string "true" inside the
        // entry's arguments.
        composable(
            route = "roaming-pack-purchase/purchaseStatus?isSuccess={isSuccess}&invoiceId={invoiceId}&roamingPack={roamingPack}",
            arguments = listOf(
                navArgument("isSuccess") { },
                navArgument("invoiceId") { nullable = true },
                navArgument("roamingPack") { nullable = true },
            ),
            content = { RoamingPackPurchaseSuccessFailedArgsContent(it) }
        )

        // Country details take an empty typeMap and no deep links.
        composable<RoamingRoute.RoamingCountryDetailsRoute>(
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = countryDetailsRouteLambda,
            typeMap = emptyMap(),
            deepLinks = emptyList()
        )

        // The country picker is exposed through the "roaming-country" deep-link key, and its !!
        // throws if DeepLinksProvider.instance is still null when the graph is built.
        composable<RoamingRoute.CountryPickerRoute>(
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            sizeTransform = null,
            content = ComposableSingletonsCountryPickerScreenKt.`lambda-1`,
            typeMap = emptyMap(),
            deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("roaming-country", null)
        )
    }
}

/** Passport info submission: leaves the screen once the passport is confirmed active. */
private val passportInfoSubmissionDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val navController = rootNavHostController()
    PassportInfoSubmissionScreen(
        imageUri = RoamingRoute.PassportInfoSubmissionRoute.from(entry).imageUri,
        onSubmitted = { navController.popBackStack() }
    )
}

/** Roaming activation payment failed: the arguments of the string route, "" or 0 when missing. */
private val roamingRechargeFailedDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    RechargeFailedScreen(
        minimumPayableAmount = it.arguments?.getInt("minimumPayableAmount") ?: 0,
        payableUnit = it.arguments?.getString("payableUnit") ?: "",
        email = it.arguments?.getString("email") ?: "",
        invoiceId = it.arguments?.getString("invoiceId") ?: "",
        msisdn = it.arguments?.getString("msisdn") ?: "",
        rechargeAmount = it.arguments?.getString("rechargeAmount") ?: ""
    )
}
