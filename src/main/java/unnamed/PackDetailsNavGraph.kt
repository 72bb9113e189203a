/*
 * Registers the pack-details destinations and takes the landing route's deep links from the
 * caller. Each typed route gets its class's typeMap so that custom argument types can be decoded.
 * The purchase result is registered twice: once as a typed route and once as a string route whose
 * four query arguments are set up by prebuilt builder objects. The local vals only hold these type
 * maps and argument builders for the composable calls that follow them.
 */
package unnamed

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.UiActionHandler
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PackDetailsLambda4
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp.PackGiftOtpScreenComposables
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization.PackageGiftScreenSingletons
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.point_redeem_success.routeContentLambda as pointRedeemSuccessContent
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed.NavArgumentBinder
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed.PurchaseSuccessFailedScreenSingletons
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.terms_and_conditions.TermsAndConditionsRouteContent
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute

/** Pack details (deep-linked landing), terms, purchase result, point redeem, gift and gift OTP. */
fun NavGraphBuilder.packDetailsGraph(deepLinkList: ArrayList<NavDeepLink>) {
    // Deep links are attached only to the landing route. The other destinations are
    // reachable only by in-app navigation.
    composable<PackDetailsRoute.PackDetailsLandingPrivateRoute>(typeMap = PackDetailsRoute.PackDetailsLandingPrivateRoute.typeMap, deepLinks = deepLinkList, content = { with(PackDetailsLambda4) { invoke(it) } })
    // The type map is held in a local only to pass it to the next call.
    val termsConditionsPackUsage = PackDetailsRoute.TermsAndConditionsRoute.typeMap
    composable<PackDetailsRoute.TermsAndConditionsRoute>(typeMap = termsConditionsPackUsage, content = { TermsAndConditionsRouteContent(it) })
    // These four objects are cast below to NavArgumentBuilder.() -> Unit. Each must implement that
    // function type, or the cast throws ClassCastException while the graph is being built.
    val isSuccess = UiActionHandler(29)
    // invoiceId and offerData use the same class and differ only in the number passed in;
    // isSuccess and topTag likewise share a class.
    val invoiceId = NavArgumentBinder(0)
    val offerData = NavArgumentBinder(1)
    val topTag = UiActionHandler(28)
    val purchaseSuccess = PackDetailsRoute.PurchaseSuccessFailedRoute.typeMap
    // Typed result route; the string route below gives the same screen singleton's offer lambda.
    composable<PackDetailsRoute.PurchaseSuccessFailedRoute>(typeMap = purchaseSuccess, content = PurchaseSuccessFailedScreenSingletons.routeContentLambda)
    // Each placeholder in this route string must match one of the four argument names
    // below, or that argument is never filled from the route.
    composable(
        route = "pack-details/purchaseStatus?isSuccess={isSuccess}&invoiceId={invoiceId}&offerData={offerData}&topTag={topTag}",
        arguments = listOf(navArgument("isSuccess", isSuccess as NavArgumentBuilder.() -> Unit), navArgument("invoiceId", invoiceId as NavArgumentBuilder.() -> Unit), navArgument("offerData", offerData as NavArgumentBuilder.() -> Unit), navArgument("topTag", topTag as NavArgumentBuilder.() -> Unit)),
        content = PurchaseSuccessFailedScreenSingletons.offerRouteLambda,
    )
    // Point-redeem success is reached only by typed in-app navigation, and its content is a lambda
    // imported under an alias.
    val pointRedeemSuccess = PackDetailsRoute.PointRedeemSuccessRoute.typeMap
    composable<PackDetailsRoute.PointRedeemSuccessRoute>(typeMap = pointRedeemSuccess, content = pointRedeemSuccessContent)
    val packageGiftUsage = PackDetailsRoute.PackGiftRoute.typeMap
    // The gift route and the gift OTP route below each decode their arguments with their own
    // class's typeMap.
    composable<PackDetailsRoute.PackGiftRoute>(typeMap = packageGiftUsage, content = PackageGiftScreenSingletons.navDestinationLambda)
    val packageGiftOtpLandingUsage = PackDetailsRoute.OfferGiftOtpRoute.typeMap
    composable<PackDetailsRoute.OfferGiftOtpRoute>(typeMap = packageGiftOtpLandingUsage, content = PackGiftOtpScreenComposables.offerGiftOtpRouteLambda)
}
