/*
 * Registers the EasyPlan destinations on a navigation graph builder, mostly as typed routes whose
 * content lambdas live in other classes. Routes with custom argument types pass their route
 * class's typeMap so that navigation can decode those arguments. Deep-link patterns come from
 * DeepLinksProvider, whose instance must be set before this graph is built, or the non-null
 * assertions throw. The purchase result is reachable both through a typed route and through a
 * string route with query arguments.
 */
package unnamed

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.ComposableSingletons as EasyPlanScreenSingletons
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.giftotp.giftOtpRouteContent
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase.PurchaseDetailsScreenComposables
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed.ComposableSingletonsEasyPlanPurchaseSuccessFailedScreen
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.termsandcondition.ComposableSingletonsTermsAndConditionScreenKt
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute

/** EasyPlan: build-your-own plan, purchase, terms, gift and results. */
fun NavGraphBuilder.easyPlanGraph() {
    composable<EasyPlanRoute.PurchaseDetailsLandingRoute>(
         content = PurchaseDetailsScreenComposables.landingScreenLambda
    )
    // The offer variant differs from the plain landing route by its typeMap and its content
    // lambda.
    composable<EasyPlanRoute.PurchaseDetailsLandingWithOfferRoute>(
         typeMap = EasyPlanRoute.PurchaseDetailsLandingWithOfferRoute.typeMap,
         content = PurchaseDetailsScreenComposables.offerScreenLambda
    )

    composable<EasyPlanRoute.TermsAndConditionRoutes>(
         content = ComposableSingletonsTermsAndConditionScreenKt.termsAndConditionDestination
    )

    // Two deep-link names, read from string resources through the provider's context, become this
    // route's deep links.
    composable<EasyPlanRoute.EasyPlanBuyRoute>(
         deepLinks = with(DeepLinksProvider.instance!!) {
            toNavDeepLinkList(
                context.getString(R.string.easy_plan_deep_link_name),
                context.getString(R.string.easy_plan_deep_link_name_2)
            )
        },
         content = EasyPlanScreenSingletons.easyPlanDestination
    )
    // Both literal names lead to the second EasyPlan destination. The trailing comma after
    // "giftpack" is legal Kotlin and adds no third name.
    composable<EasyPlanRoute.EasyPlanGiftRoute>(
         deepLinks = DeepLinksProvider.instance!!.toNavDeepLinkList(
            "gift",
            "giftpack",

        ),
         content = EasyPlanScreenSingletons.easyPlanSecondDestination
    )
    // Each pattern from buildUrlPatterns becomes a typed deep link whose arguments come
    // from EasyPlanDataRoute's properties appended to that base path.
    composable<EasyPlanRoute.EasyPlanDataRoute>(
         deepLinks = DeepLinksProvider.instance!!.buildUrlPatterns(
            "myplan",
            "my_plan",

        ).map { path ->
            navDeepLink<EasyPlanRoute.EasyPlanDataRoute>(basePath = path)
        },
         content = EasyPlanScreenSingletons.easyPlanDataDestination
    )

    // The OTP route's arguments are decoded through its own typeMap.
    composable<EasyPlanRoute.GiftOtpRoute>(
         typeMap = EasyPlanRoute.GiftOtpRoute.typeMap,
         content = giftOtpRouteContent
    )

    // This typed result route uses one lambda of the result screen's singleton, and the string
    // route below uses another lambda from the same singleton.
    composable<EasyPlanRoute.EasyPlanPurchaseSuccessFailedRoute>(
         typeMap = EasyPlanRoute.EasyPlanPurchaseSuccessFailedRoute.typeMap,
         content = ComposableSingletonsEasyPlanPurchaseSuccessFailedScreen.lambda5
    )

    // This string route sits beside the typed routes; both query arguments are read as
    // strings.
    composable(route = "easyplan/purchaseStatus?isSuccess={isSuccess}&invoiceId={invoiceId}",
         arguments = listOf(
            navArgument("isSuccess") {
                // isSuccess is declared as a string, so the screen receives text, not a Boolean.
                type = NavType.StringType
            },
            navArgument("invoiceId") {
                // Declared like isSuccess: a string, with neither nullable nor a default set.
                type = NavType.StringType
            }
        ),
         content = ComposableSingletonsEasyPlanPurchaseSuccessFailedScreen.lambda6)
}
