/*
 * Registers the recharge screens in a Compose navigation graph: a typed landing route, a plain
 * "recharge" route opened by the "recharge" and "smartrecharge" deep links, a landing route with
 * msisdn and amount query arguments matched from the recharge deep-link patterns, the typed
 * payment-initiate route, and a success route. Both deep-link entries read
 * DeepLinksProvider.instance with !!, so it must be set before rechargeGraph runs.
 */
package unnamed

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.recharge.paymentInitiator.PaymentInitiateScreenComposable
import com.evnorex.robi_airtel_super_app.ui.features.recharge.success.ScreenContentLambda as RechargeSuccessContent
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import unnamed.ComposableSingletonsRechargeLandingPage

/** Recharge landing (typed, plain and deep-linked), payment hand-off and result. */
fun NavGraphBuilder.rechargeGraph() {
    // The typeMap tells navigation how to put the route class's custom-typed fields into the route
    // and read them back.
    composable<RechargeRoute.RechargeLandingRoute>(
         typeMap = RechargeRoute.RechargeLandingRoute.typeMap,
         content = ComposableSingletonsRechargeLandingPage.anim1
    )
    composable(route = "recharge",
         deepLinks = DeepLinksProvider.instance!!.toNavDeepLinkList(
            "recharge",
            "smartrecharge"
        ),
         content = ComposableSingletonsRechargeLandingPage.anim3)
    composable(
         route = "recharge?msisdn={msisdn}&amount={amount}",
         deepLinks = with(DeepLinksProvider.instance!!) {
            // Each pattern built from the recharge deep-link string becomes a deep link that
            // yields RechargeLandingRouteFromDeeplink.
            buildUrlPatterns(
                context.getString(R.string.recharge_deep_link),
                null
            )
        }.map { path ->
            navDeepLink<RechargeRoute.RechargeLandingRouteFromDeeplink>(basePath = path)
        },
         arguments = listOf(
            navArgument("msisdn") {
                type = NavType.StringType
                // Nullable, so a link without msisdn still matches and the screen gets null.
                nullable = true
            },
            navArgument("amount") {
                type = NavType.FloatType
                // the deep link carries no amount (NavDestination refuses a link missing a required argument)
                defaultValue = 0f
            }
        ),
         content = ComposableSingletonsRechargeLandingPage.anim2
    )

    composable<RechargeRoute.RechargeInitiateRoute>(
         typeMap = RechargeRoute.RechargeInitiateRoute.typeMap,
         content = { with(PaymentInitiateScreenComposable) { invoke(it) } }
    )


    // All three arguments are required strings; pinLessSelected reaches the screen as text, not as
    // a Boolean.
    composable(
        route = "recharge/success?invoiceId={invoiceId}&paymentMethod={paymentMethod}&pinLessSelected={pinLessSelected}",
        arguments = listOf(
            navArgument("invoiceId") { type = NavType.StringType },
            navArgument("paymentMethod") { type = NavType.StringType },
            navArgument("pinLessSelected") { type = NavType.StringType },
        ),
         content = RechargeSuccessContent.instance
    )
}
